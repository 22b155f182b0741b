/*
 * Parameterized hard-assertion checks of the subtyping assertions on TypeInfo. Each CSV row names
 * a class by its fully qualified name, loads it, and asserts its superclass, interfaces or
 * supertypes against the text in the second column. Because the static assertThat comes from
 * TypeAssertions, a row fails at its first mismatch rather than collecting errors.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertSubtypingTest {

    /**
     * Resolves the name through ReflectionUtils and wraps the class in a TypeInfo; an unknown name
     * leaves the row as a ClassNotFoundException error.
     */
    private TypeInfo infoOf(String classNameWithPackage) throws ClassNotFoundException {
        return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
    }

    /**
     * The ';' delimiter keeps commas inside the second column, and '' passes an empty string,
     * which is the expected value for Object because it has no superclass. Superclass names are
     * simple names with their type parameters, such as AbstractList<E>.
     */
    @ParameterizedTest(name = "[{index}] {0} should extend {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.Object ; ''",
            "java.lang.String ; Object",
            "java.util.ArrayList ; AbstractList<E>",
            "fr.midetia.matchers.assertions.DummyClass ; Object",
    })
    void extendsClass(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).extendsClass(expected);
    }

    /**
     * The second column is a comma-separated list, and a row passes when the actual superclass is
     * among them; for example, String passes with "Object, String, ArrayList" because its
     * superclass is Object.
     */
    @ParameterizedTest(name = "[{index}] {0} should extend one class of {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; Object, String, ArrayList",
            "java.util.ArrayList ; AbstractList<E>, LinkedList<E>",
            "fr.midetia.matchers.assertions.DummyClass ; Object, ArrayList<E>",
    })
    void extendsClassIn(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).extendsClassIn(expected);
    }

    /**
     * An empty list passes for DummyClass, so this check only asks that every listed interface is
     * implemented.
     */
    @ParameterizedTest(name = "[{index}] {0} should implement all of {1}")
    @CsvSource(delimiter = ';', value = {
            "java.util.ArrayList ; List<E>, Serializable",
            "fr.midetia.matchers.assertions.DummyClass ; ''",
    })
    void implementsAllInterfacesOf(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).implementsAllInterfacesOf(expected);
    }

    /**
     * Exact matching: Math has no interfaces and expects an empty list, while String must list all
     * five of its direct interfaces, generics included.
     */
    @ParameterizedTest(name = "[{index}] {0} should implement exactly {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; CharSequence, Comparable<String>, Serializable, Constable, ConstantDesc",
            "java.lang.Math ; ''",
            "fr.midetia.matchers.assertions.DummyClass ; RandomAccess, Cloneable",
            "fr.midetia.matchers.assertions.DummierClass ; Serializable",
    })
    void implementsExactlyInterfaces(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).implementsExactlyInterfaces(expected);
    }

    @ParameterizedTest(name = "[{index}] {0} should not implement any interface")
    @CsvSource(delimiter = ';', value = {
            "java.lang.Math",
    })
    void implementsNoInterface(String nameWithPackage) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).implementsNoInterface();
    }

    /**
     * The DummyInterface rows show the rule: an empty list, either interface alone, and both
     * interfaces in either order all pass, so the check is a subset test that ignores order.
     */
    @ParameterizedTest(name = "[{index}] {0} should implement all of {1}")
    @CsvSource(delimiter = ';', value = {
            "java.util.List ; Collection<E>",
            "fr.midetia.matchers.assertions.DummyInterface ; ''",
            "fr.midetia.matchers.assertions.DummyInterface ; Cloneable",
            "fr.midetia.matchers.assertions.DummyInterface ; RandomAccess",
            "fr.midetia.matchers.assertions.DummyInterface ; RandomAccess, Cloneable",
            "fr.midetia.matchers.assertions.DummyInterface ; Cloneable, RandomAccess",
    })
    void extendsAllInterfacesOf(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).extendsAllInterfacesOf(expected);
    }

    /**
     * Both orders of the same two interfaces pass, so exact matching compares the sets and not the
     * order.
     */
    @ParameterizedTest(name = "[{index}] {0} should implement exactly {1}")
    @CsvSource(delimiter = ';', value = {
            "java.util.List ; Collection<E>",
            "fr.midetia.matchers.assertions.DummyInterface ; RandomAccess, Cloneable",
            "fr.midetia.matchers.assertions.DummyInterface ; Cloneable, RandomAccess",
    })
    void extendsExactlyInterfaces(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).extendsExactlyInterfaces(expected);
    }

    @ParameterizedTest(name = "[{index}] {0} should not implement any interface")
    @CsvSource(delimiter = ';', value = {
            "java.lang.Cloneable",
    })
    void extendsNoInterface(String nameWithPackage) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).extendsNoInterface();
    }

    /**
     * Names here are fully qualified, and a type counts as its own subtype (String subtypes
     * String). Both direct and inherited supertypes pass, such as RandomAccess for ArrayList, and
     * a parameterized name like Comparable<String> is accepted.
     */
    @ParameterizedTest(name = "[{index}] {0} should subtype {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; java.lang.String",
            "java.lang.String ; java.lang.Object",
            "java.lang.String ; java.io.Serializable",
            "java.lang.String ; java.lang.Comparable<String>",
            "java.util.ArrayList ; java.util.ArrayList",
            "java.util.ArrayList ; java.util.AbstractList",
            "java.util.ArrayList ; java.util.List",
            "java.util.ArrayList ; java.util.RandomAccess",
            "java.util.List ; java.util.Collection",
    })
    void subtypes(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).subtypes(expected);
    }

}
