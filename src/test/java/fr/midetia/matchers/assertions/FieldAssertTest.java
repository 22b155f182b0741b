/*
 * Checks that each field assertion passes on fields declared in this test class itself, which
 * getDeclaredField reads through this.getClass(). The five fields are a public static final
 * constant, a generic private field, a private primitive, a package-private array and a protected
 * wrapper, so each assertion sees several type and modifier shapes. Renaming one of them or
 * changing its modifiers breaks the matching CSV rows.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;

import fr.midetia.matchers.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class FieldAssertTest {

    /**
     * Subject of the modifier tests: public, static and final, accepted in any order or subset.
     */
    public static final String NAME = "MY_NAME";

    /**
     * Generic type: hasType expects "ArrayList<Integer>", with the type argument and without the
     * java.util prefix.
     */
    private ArrayList<Integer> x;
    private int y;
    /**
     * No modifier at all, so it is the subject of hasNoModifier, of hasExactlyModifiers("") and of
     * the '' visibility row.
     */
    Date[] z;
    /**
     * A wrapper type, so hasPrimitiveOrWrapperType("double") passes for it, and so do subtyping
     * checks against Number and Object.
     */
    protected Double t;

    // --- assertThat().hasType(expectedType) ---
    @ParameterizedTest(name = "[{index}] type of field {0} is {1}")
    @CsvSource(delimiter = ';', value = {
            "  NAME   ;  String          ",
            "  x      ;  ArrayList<Integer> ",
            "  y      ;  int             ",
            "  z      ;  Date[]          ",
            "  t      ;  Double          "
    })
    void hasType(String fieldName, String expectedType) throws Exception {
        assertThat(this.getClass().getDeclaredField(fieldName)).hasType(expectedType);
    }

    // --- assertThat().hasPrimitiveOrWrapperType(expectedType) ---
    @Test
    void hasPrimitiveOrWrapperType() throws Exception {
        // The primitive name matches both the primitive field y and the wrapper field t.
        assertThat(this.getClass().getDeclaredField("y")).hasPrimitiveOrWrapperType("int");
        assertThat(this.getClass().getDeclaredField("t")).hasPrimitiveOrWrapperType("double");
    }

    // --- assertThat().hasTypeIn(expectedTypes) ---
    @ParameterizedTest(name = "[{index}] type of field {0} is {1}")
    @CsvSource(delimiter = ';', value = {
            "  NAME   ;  String, int                   ",
            "  x      ;  ArrayList<Integer>, double    ",
            "  y      ;  long, Double, int   ",
            "  z      ;  int, Date[], Date             ",
            "  t      ;  Double          "
    })
    void hasTypeIn(String fieldName, String expectedTypes) throws Exception {
        // Passes when any listed type matches; for example, y passes "long, Double, int" on its
        // last entry.
        assertThat(this.getClass().getDeclaredField(fieldName)).hasTypeIn(expectedTypes);
    }

    // --- assertThat().hasTypeSubtyping(supertype) ---
    @ParameterizedTest(name = "[{index}] type of field {0} is subtype of {1}")
    @CsvSource(delimiter = ';', value = {
            "  NAME   ;  java.lang.Object    ",
            "  NAME   ;  java.lang.String    ",
            "   x     ;  java.lang.Object     ",
            "   x     ;  java.lang.Cloneable  ",
            "   x     ;  java.util.List        ",
            "   x     ;  java.util.AbstractList   ",
            "   x     ;  java.util.ArrayList      ",
            "  z      ;  java.lang.Object  ",
            "  z      ;  java.lang.Object[]  ",
            "  z      ;  java.util.Date[]  ",
            "  t      ;  java.lang.Object  ",
            "  t      ;  java.lang.Number  ",
            "  t      ;  java.lang.Double  "
    })
    void hasTypeSubtyping(String fieldName, String supertype) throws Exception {
        // The rows follow Java assignability: x (ArrayList) subtypes Cloneable, List and
        // AbstractList, and z (Date[]) subtypes Object[] through array covariance as well as
        // Object.
        assertThat(this.getClass().getDeclaredField(fieldName)).hasTypeSubtyping(ReflectionUtils.forName(supertype));
    }

    // --- assertThat().hasAllModifiersOf(expected) ---
    @Test
    void hasModifiersAmong() throws Exception {
        // Every subset of NAME's three modifiers passes, whatever the word order.
        assertThat(this.getClass().getDeclaredField("NAME")).hasAllModifiersOf("public static final");
        assertThat(this.getClass().getDeclaredField("NAME")).hasAllModifiersOf("public static");
        assertThat(this.getClass().getDeclaredField("NAME")).hasAllModifiersOf("public final");
        assertThat(this.getClass().getDeclaredField("NAME")).hasAllModifiersOf("final static");
        assertThat(this.getClass().getDeclaredField("NAME")).hasAllModifiersOf("final");
        assertThat(this.getClass().getDeclaredField("NAME")).hasAllModifiersOf("static");
        assertThat(this.getClass().getDeclaredField("NAME")).hasAllModifiersOf("public");
        assertThat(this.getClass().getDeclaredField("x")).hasAllModifiersOf("private");
    }

    // --- assertThat().hasExactlyModifiers(expected) ---
    @Test
    void hasExactlyModifiers() throws Exception {
        assertThat(this.getClass().getDeclaredField("NAME")).hasExactlyModifiers("public static final");
        // Reordered keywords still pass, so the exact comparison does not depend on order.
        assertThat(this.getClass().getDeclaredField("NAME")).hasExactlyModifiers("public final static");
        assertThat(this.getClass().getDeclaredField("x")).hasExactlyModifiers("private");
        assertThat(this.getClass().getDeclaredField("y")).hasExactlyModifiers("private");
        // An empty string means an empty modifier set, which z matches.
        assertThat(this.getClass().getDeclaredField("z")).hasExactlyModifiers("");
    }

    // --- assertThat().hasNoModifier() ---
    @Test
    void hasNoModifier() throws Exception {
        assertThat(this.getClass().getDeclaredField("z")).hasNoModifier();
    }

    // --- assertThat().hasVisibility() ---
    @ParameterizedTest(name = "[{index}] visibility of field {0} is '{1}'")
    @CsvSource(delimiter = ';', value = {
            "  NAME ; public",
            "    x  ; private",
            "    y  ; private",
            "    z  ;   ''   ",
            "    t  ; protected"
    })
    void hasVisibility(String field, String visibility) throws Exception {
        // An empty string stands for package-private visibility, as for z.
        assertThat(this.getClass().getDeclaredField(field)).hasVisibility(visibility);
    }

}
