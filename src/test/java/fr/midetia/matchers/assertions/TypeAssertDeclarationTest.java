/*
 * Positive tests for TypeAssert's declaration assertions, where every row must pass without
 * throwing. Library types and the local dummy types are checked for nature, modifiers, visibility
 * and the full declaration line. The rows also fix the text formats that the failure tests reuse:
 * an empty string for no modifiers or package-private, and the declaration layout.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertDeclarationTest {

    private TypeInfo infoOf(String classNameWithPackage)
            throws ClassNotFoundException {
        return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
    }

    /**
     * The nature words checked here are class, interface and enum.
     */
    @ParameterizedTest(name = "[{index}] nature of {0} should be {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; class",
            "java.util.AbstractList ; class",
            "java.util.List ; interface",
            "fr.midetia.matchers.assertions.DummyEnum ; enum",
    })
    void hasNature(String nameWithPackage, String expected)
            throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).hasNature(expected);
    }

    /**
     * Subsets of the actual modifiers; DummyEnum's empty string must pass, because an empty
     * expectation asserts nothing.
     */
    @ParameterizedTest(name = "[{index}] modifiers of {0} should include {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; final",
            "java.util.AbstractList ; abstract",
            "java.util.List ; public",
            "fr.midetia.matchers.assertions.DummyEnum ; ''",
    })
    void hasAllModifiersOf(String nameWithPackage, String expected)
            throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).hasAllModifiersOf(expected);
    }

    /**
     * Full modifier sets written with final or abstract before public; the empty row for DummyEnum
     * requires no modifier at all.
     */
    @ParameterizedTest(name = "[{index}] modifiers of {0} should be exactly {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; final public",
            "java.util.AbstractList ; abstract public",
            "java.util.List ; public",
            "fr.midetia.matchers.assertions.DummyEnum ; ''",
    })
    void hasExactlyModifiers(String nameWithPackage, String expected)
            throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).hasExactlyModifiers(expected);
    }

    /**
     * Both dummy types carry no modifiers, the same fact that the empty rows above and below rely
     * on.
     */
    @ParameterizedTest(name = "[{index}] {0} should have no modifier")
    @CsvSource(delimiter = ';', value = {
            "fr.midetia.matchers.assertions.DummyEnum",
            "fr.midetia.matchers.assertions.DummyInterface",
    })
    void hasNoModifier(String nameWithPackage)
            throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).hasNoModifier();
    }

    /**
     * '' denotes package-private visibility, which holds here for the two dummy types.
     */
    @ParameterizedTest(name = "[{index}] {0} should have visibility {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; public",
            "java.util.AbstractList ; public",
            "java.util.List ; public",
            "fr.midetia.matchers.assertions.DummyEnum ; ''",
            "fr.midetia.matchers.assertions.DummyInterface ; ''",
    })
    void hasVisibility(String nameWithPackage, String expected)
            throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).hasVisibility(expected);
    }

    /**
     * Declarations give the modifiers, kind, simple name and type parameters, with ", " between
     * parameters as in Map<K, V>; a type without modifiers starts directly with its kind.
     */
    @ParameterizedTest(name = "[{index}] {0} should be declared as {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; final public class String",
            "java.util.AbstractList ; abstract public class AbstractList<E>",
            "java.util.List ; public interface List<E>",
            "java.util.Map ; public interface Map<K, V>",
            "java.util.Date ; public class Date",

            "fr.midetia.matchers.assertions.DummyClass ; class DummyClass",
            "fr.midetia.matchers.assertions.DummyEnum ; enum DummyEnum",
            "fr.midetia.matchers.assertions.DummyInterface ; interface DummyInterface",
    })
    void isDeclaredAs(String nameWithPackage, String expected)
            throws ClassNotFoundException {
        assertThat(infoOf(nameWithPackage)).isDeclaredAs(expected);
    }
}
