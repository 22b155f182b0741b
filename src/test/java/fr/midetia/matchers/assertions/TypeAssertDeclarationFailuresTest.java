/*
 * Negative tests for TypeAssert's declaration assertions: nature, modifier subsets, exact
 * modifiers, absence of modifiers, visibility and the full declaration line. Each row is built
 * from a true fact about the type with one part made wrong, often mirroring a passing row
 * elsewhere. The test requires an AssertionError whose message holds "Expecting actual:", a
 * newline, two spaces and the type's declaration. The message must also hold a phrase naming the
 * failed expectation, so these tests fix the exact wording of those phrases.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertDeclarationFailuresTest {

    /**
     * Loads the named class and summarizes it; it is called again to build the expected message
     * text.
     */
    private TypeInfo infoOf(String classNameWithPackage) throws ClassNotFoundException {
        return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
    }

    /**
     * "interface" and "enum" start with a vowel, so the message must read "to be an"; the next
     * test covers "to be a".
     */
    @ParameterizedTest(name = "[{index}] nature of {0} should _not_ be {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; interface",
            "java.util.AbstractList ; enum",
    })
    void hasNatureVowel(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasNature(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + infoOf(nameWithPackage).declaration)
                .hasMessageContaining("to be an " + expected);
    }

    /**
     * List is an interface and DummyEnum an enum, so neither is a class, and the article before
     * "class" must be "a".
     */
    @ParameterizedTest(name = "[{index}] nature of {0} should _not_ be {1}")
    @CsvSource(delimiter = ';', value = {
            "java.util.List ; class",
            "fr.midetia.matchers.assertions.DummyEnum ; class",
    })
    void hasNatureConsonant(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasNature(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + infoOf(nameWithPackage).declaration)
                .hasMessageContaining("to be a " + expected);
    }

    /**
     * Each row names at least one modifier the type lacks, such as abstract on String or protected
     * on List; the message must repeat the expected string unchanged after a newline and two
     * spaces.
     */
    @ParameterizedTest(name = "[{index}] modifiers of {0} should _not_ include all of {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; abstract class",
            "java.util.AbstractList ; final class",
            "java.util.List ; protected",
            "fr.midetia.matchers.assertions.DummyEnum ; public",
    })
    void hasAllModifiersOf(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasAllModifiersOf(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + infoOf(nameWithPackage).declaration)
                .hasMessageContaining("to have all of these modifiers:\n  " + expected);
    }

    /**
     * "Exactly" forbids extra modifiers: String and AbstractList are public but also final or
     * abstract, List's lone public is not protected, and DummyEnum has no modifier at all.
     */
    @ParameterizedTest(name = "[{index}] modifiers of {0} should _not_ be exactly {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; public",
            "java.util.AbstractList ; public",
            "java.util.List ; protected",
            "fr.midetia.matchers.assertions.DummyEnum ; private",
    })
    void hasExactlyModifiers(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasExactlyModifiers(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + infoOf(nameWithPackage).declaration)
                .hasMessageContaining("to have exactly these modifiers:\n  " + expected);
    }

    /**
     * String and List are both public, so asserting that they have no modifier must fail with "not
     * to have any modifier".
     */
    @ParameterizedTest(name = "[{index}] {0} should have _some_ modifier")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String",
            "java.util.List",
    })
    void hasNoModifier(String nameWithPackage) throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasNoModifier())
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + infoOf(nameWithPackage).declaration)
                .hasMessageContaining("not to have any modifier");
    }
    /**
     * The CSV value '' yields an empty string, which stands for package-private; String is public,
     * so that row fails, and the message must say package-private instead of an empty word.
     */
    @ParameterizedTest(name = "[{index}] {0} should _not_ have visibility {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; ''",
            "java.util.AbstractList ; protected",
            "java.util.List ; private",
            "fr.midetia.matchers.assertions.DummyEnum ; public",
            "fr.midetia.matchers.assertions.DummyInterface ; protected",
    })
    void hasVisibility(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasVisibility(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + infoOf(nameWithPackage).declaration)
                .hasMessageContaining("to have visibility " + (expected.isBlank() ? "package-private" : expected));
    }

    /**
     * Each declaration is wrong in one way: String lacks final's partner public, AbstractList
     * lacks abstract and <E>, List, Date and DummyClass have the wrong kind, and the
     * package-private DummyEnum and DummyInterface gain a public.
     */
    @ParameterizedTest(name = "[{index}] {0} should _not_ be declared as {1}")
    @CsvSource(delimiter = ';', value = {
            "java.lang.String ; final class String",
            "java.util.AbstractList ; public class AbstractList",
            "java.util.List ; public class List",
            "java.util.Date ; public enum Date",

            "fr.midetia.matchers.assertions.DummyClass ; interface DummyClass",
            "fr.midetia.matchers.assertions.DummyEnum ; public enum DummyEnum",
            "fr.midetia.matchers.assertions.DummyInterface ; public interface DummyInterface",
    })
    void isDeclaredAs(String nameWithPackage, String expected) throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).isDeclaredAs(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + infoOf(nameWithPackage).declaration)
                .hasMessageContaining("to be declared as:\n  " + expected);
    }
}
