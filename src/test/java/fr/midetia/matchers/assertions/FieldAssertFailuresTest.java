/*
 * Checks that each field assertion fails with an AssertionError whose message names the field and
 * the broken expectation. Each test looks up a field of DummyClass by name through TypeInfo and
 * stores its Field in an instance field. It then runs the assertion inside assertThatThrownBy and
 * matches two message fragments: the field's declaration as TypeInfo renders it, after "Expecting
 * actual:" and an indented newline, and then a phrase specific to the assertion. CsvSource trims
 * unquoted whitespace, and a quoted '' gives an empty string rather than null, which the
 * blank-expectation branches rely on.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class FieldAssertFailuresTest {

    // DummyClass must be in the same package
    private Class<?> cls = DummyClass.class;
    /**
     * Built once per test instance from DummyClass. getField(name) is called twice per test: once
     * for the Field under check and once for the declaration text the message must contain.
     */
    private TypeInfo typeInfo = TypeInfo.info(cls);

    /**
     * Reassigned at the start of every test; the lambdas read it through this, so they see the
     * Field set just before.
     */
    private Field field = null;

    /**
     * Disabled, so the runner skips it. Its assertions are not wrapped in assertThatThrownBy, so
     * when enabled the first failing line ends the method and its message appears in the report.
     */
    @Disabled @Test
    void lookAtException() throws Exception {
        assertThat(this.getClass().getDeclaredField("NAME")).hasType("int");
        assertThat(this.getClass().getDeclaredField("NAME")).hasPrimitiveOrWrapperType("int");
        assertThat(this.getClass().getDeclaredField("NAME")).hasTypeSubtyping(Number.class);
        assertThat(this.getClass().getDeclaredField("x")).hasAllModifiersOf("public static");
        assertThat(this.getClass().getDeclaredField("x")).hasAllModifiersOf("");
        assertThat(this.getClass().getDeclaredField("x")).hasExactlyModifiers("");
        assertThat(this.getClass().getDeclaredField("x")).hasExactlyModifiers("public static");
        assertThat(this.getClass().getDeclaredField("x")).hasNoModifier();
        assertThat(this.getClass().getDeclaredField("x")).hasVisibility("");
        assertThat(this.getClass().getDeclaredField("x")).hasVisibility("public");
    }

    // --- assertThat().hasType(expectedType) ---
    @ParameterizedTest(name = "[{index}] type of {0} should _not_ be {1}")
    @CsvSource(delimiter = ';', value = {
            "  x  ; Double    ",
            "  x  ; ArrayList ",
            "  y  ; Integer   ",
            "  z  ; Date      "
    })
    public void hasType(String name, String expected) {
        field = typeInfo.getField(name).field;
        // Every row names a type the field lacks, so hasType must throw; the expected type is
        // echoed verbatim after "to have type ".
        assertThatThrownBy(() -> assertThat(field).hasType(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getField(name).declaration)
                .hasMessageContaining("to have type " + expected);
    }

    // --- assertThat().hasPrimitiveOrWrapperType(expectedType) ---
    @ParameterizedTest(name = "[{index}] type of {0} should _not_ be one of {2}")
    @CsvSource(delimiter = ';', value = {
            "  y ; byte ; byte, Byte         ",
            "  y ; char ; char, Character    "
    })
    void hasPrimitiveOrWrapperType(String name, String expected, String inMessage) throws Exception {
        field = typeInfo.getField(name).field;
        // The third column is what the message lists for the requested type, the primitive and its
        // wrapper: asking y for "byte" must fail and print "byte, Byte".
        assertThatThrownBy(() -> assertThat(field).hasPrimitiveOrWrapperType(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getField(name).declaration)
                .hasMessageContaining("to have one of these types:\n" + "  " + inMessage);
    }

    // --- assertThat().hasTypeIn(expectedTypes) ---
    @ParameterizedTest(name = "[{index}] type of {0} should _not_ be one of {1}")
    @CsvSource(delimiter = ';', value = {
            "  x  ; Double, byte, Byte            ",
            "  x  ; ArrayList, List<Integer>      ",
            "  y  ; Long, Integer                 ",
            "  z  ; Date, Object, byte[]          "
    })
    public void hasTypeIn(String name, String expected) {
        field = typeInfo.getField(name).field;
        // The comma-separated list is passed as one string and must appear unchanged in the
        // message, so "Double, byte, Byte" for x is printed as written.
        assertThatThrownBy(() -> assertThat(field).hasTypeIn(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getField(name).declaration)
                .hasMessageContaining("to have one of these types:\n" + "  " + expected);
    }

    // --- assertThat().hasTypeSubtyping(supertype) ---
    @ParameterizedTest(name = "[{index}] type of {0} should _not_ be a subtype of {1}")
    @CsvSource(delimiter = ';', value = {
            "  NAME  ; java.lang.Integer "
    })
    void hasTypeSubtyping(String name, String expected) throws Exception {
        field = typeInfo.getField(name).field;
        // The CSV gives a fully qualified name, which ReflectionUtils.forName turns into a Class.
        // The message is matched against that name after removePackagePrefixes, not against the
        // qualified form.
        assertThatThrownBy(() -> assertThat(field).hasTypeSubtyping(ReflectionUtils.forName(expected)))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getField(name).declaration)
                .hasMessageContaining("to subtype type " + ReflectionUtils.removePackagePrefixes(expected));
    }

    // --- assertThat().hasAllModifiersOf(expected) ---
    @ParameterizedTest(name = "[{index}] modifiers of {0} should _not_ include all of {1}")
    @CsvSource(delimiter = ';', value = {
            "  y  ;  static     "
    })
    void hasAllModifiersOf(String name, String expected) throws Exception {
        field = typeInfo.getField(name).field;
        // For y, a "static" requirement must fail and be echoed on an indented line after the
        // header.
        assertThatThrownBy(() -> assertThat(field).hasAllModifiersOf(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getField(name).declaration)
                .hasMessageContaining("to have all of these modifiers:\n" + "  " + expected);
    }

    // --- assertThat().hasExactlyModifiers(expected) ---
    @ParameterizedTest(name = "[{index}] modifiers of {0} should _not_ be exactly {1}")
    @CsvSource(delimiter = ';', value = {
            "  NAME  ; final static   ",
            "  y     ;   ''           "
    })
    void hasExactlyModifiers(String name, String expected) throws Exception {
        field = typeInfo.getField(name).field;
        // The '' row takes the blank branch: an empty exact-modifier set is reported as "not to
        // have any modifier" instead of as an empty list.
        assertThatThrownBy(() -> assertThat(field).hasExactlyModifiers(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getField(name).declaration)
                .hasMessageContaining(
                        expected.isBlank()
                                ? "not to have any modifier"
                                : "to have exactly these modifiers:\n" + "  " + expected
                );
    }

    // --- assertThat().hasNoModifier() ---
    @ParameterizedTest(name = "[{index}] modifiers of {0} should _not_ be empty")
    @CsvSource(delimiter = ';', value = {
            "  y "
    })
    void hasNoModifier(String name) throws Exception {
        field = typeInfo.getField(name).field;
        // y is expected to carry at least one modifier, so hasNoModifier must fail with the same
        // wording as the blank exact-modifier case.
        assertThatThrownBy(() -> assertThat(field).hasNoModifier())
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getField(name).declaration)
                .hasMessageContaining("not to have any modifier");
    }

    // --- assertThat().hasVisibility() ---
    @ParameterizedTest(name = "[{index}] visibility of {0} should _not_ be {1}")
    @CsvSource(delimiter = ';', value = {
            "  y ; public  ",
            "  y ; ''      ",
            "  z ; public  "
    })
    void hasVisibility(String name, String expected) throws Exception {
        field = typeInfo.getField(name).field;
        // A blank expected visibility is reported as package-private, so the '' row for y checks
        // "to have visibility package-private" while the other rows echo the keyword.
        assertThatThrownBy(() -> assertThat(field).hasVisibility(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getField(name).declaration)
                .hasMessageContaining("to have visibility " + (expected.isBlank() ? "package-private" : expected));
    }

}
