/*
 * Checks that each method assertion fails with an AssertionError carrying the method's declaration
 * and the broken expectation. Methods of DummyClass are picked by signature strings such as
 * "getY(boolean)", which TypeInfo.getMethod resolves so overloads stay apart. Its result supplies
 * both the Method and the declaration text the message must contain. Each row pairs a method with
 * a value that the passing cases in MethodAssertTest show it lacks.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import fr.midetia.matchers.utils.MethodInfo;
import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class MethodAssertFailuresTest {

    // DummyClass must be in the same package
    private Class<?> cls = DummyClass.class;
    /**
     * Resolved once per test instance; every test looks up its method here by signature.
     */
    private TypeInfo typeInfo = TypeInfo.info(cls);

    /**
     * Reassigned at the start of each test and read by the assertThatThrownBy lambda through this.
     */
    private Method method = null;

    /**
     * Disabled, so the runner skips it. When enabled, the bare assertion throws because getName()
     * is static public and lacks final.
     */
    @Disabled @Test
    void lookAtException() throws Exception {
        assertThat(typeInfo.getMethod("getName()").method).hasAllModifiersOf("final public");
    }

    // --- assertThat().hasVisibility() ---
    @ParameterizedTest(name = "[{index}] visibility of {0} should _not_ be {1}")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ;   ''           ",
            "  getX()         ; protected     ",
            "  getY()         ; private       ",
            "  getY(boolean)  ; public        "
    })
    void hasVisibility(String signature, String expected) {
        method = typeInfo.getMethod(signature).method;
        // A blank expectation is printed as package-private, so the getName() row checks "to have
        // visibility package-private" against a public method.
        assertThatThrownBy(() -> assertThat(method).hasVisibility(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getMethod(signature).declaration)
                .hasMessageContaining("to have visibility " + (expected.isBlank() ? "package-private" : expected));
    }

    // --- assertThat().hasAllModifiersOf(expected) ---
    @ParameterizedTest(name = "[{index}] modifiers of {0} should _not_ contain all of {1}")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ; final public   ",
            "  getY()         ;   static       ",
            "  getZ()         ; protected      ",
            "  hashCode()     ; public static  "
    })
    void hasAllModifiersOf(String signature, String expectedModifiers) {
        method = typeInfo.getMethod(signature).method;
        // Fails when any listed modifier is missing: getName() is static public, so "final public"
        // fails on final alone.
        assertThatThrownBy(() -> assertThat(method).hasAllModifiersOf(expectedModifiers))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getMethod(signature).declaration)
                .hasMessageContaining("to have all of these modifiers:\n" + "  " + expectedModifiers);
    }

    // --- assertThat().hasExactlyModifiers(expected) ---
    @ParameterizedTest(name = "[{index}] modifiers of {0} should _not_ be exactly {1}")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ;   static        ",
            "  getX()         ; public          ",
            "  getY()         ; private         ",
            "  getY(boolean)  ;  private        ",
            "  getZ()         ; protected       ",
            "  equals(Object) ; public final    ",
            "  hashCode()     ; private         ",
            "  pass()         ; final static public  "
    })
    void hasExactlyModifiers(String signature, String expectedModifiers) {
        method = typeInfo.getMethod(signature).method;
        // Exact matching rejects subsets: getName() carries static and public, so "static" alone
        // fails, and getY(boolean) carries final and private, so "private" alone fails too. No row
        // is blank, so the message is always checked for the listed set.
        assertThatThrownBy(() -> assertThat(method).hasExactlyModifiers(expectedModifiers))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getMethod(signature).declaration)
                .hasMessageContaining("to have exactly these modifiers:\n" + "  " + expectedModifiers);
    }

    // --- assertThat().hasNoModifier() ---
    @Test
    void hasNoModifier() throws Exception {
        // hashCode() is public, so it has a modifier and hasNoModifier must fail. The MethodInfo
        // is kept so its declaration can be matched without a second lookup.
        MethodInfo info = typeInfo.getMethod("hashCode()");
        method = info.method;
        assertThatThrownBy(() -> assertThat(method).hasNoModifier())
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + info.declaration)
                .hasMessageContaining("not to have any modifier");
    }

    // --- assertThat().hasReturnType(expectedType) ---
    @ParameterizedTest(name = "[{index}] return type of {0} should _not_ be {1}")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ;  Object         ",
            "  getX()         ;  List<Integer>  ",
            "  getY()         ;  double         ",
            "  getY(boolean)  ;  long           ",
            "  getZ()         ;  Date           ",
            "  equals(Object) ;  Boolean        ",
            "  hashCode()     ;  Integer        ",
            "  pass()         ;  int            "
    })
    void hasReturnType(String signature, String expectedReturnType) throws Exception {
        method = typeInfo.getMethod(signature).method;
        // Return types match exactly, with no boxing or supertype leeway: equals(Object) returns
        // boolean, so "Boolean" fails, and getX() returns ArrayList<Integer>, so "List<Integer>"
        // fails.
        assertThatThrownBy(() -> assertThat(method).hasReturnType(expectedReturnType))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getMethod(signature).declaration)
                .hasMessageContaining("to return type " + expectedReturnType);
    }

    // --- assertThat().hasReturnTypeIn(expected) ---
    @ParameterizedTest(name = "[{index}] return type of {0} should _not_ be in [{1}]")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ;  ArrayList<Integer>, List<Integer>    ",
            "  getX()         ;  Object                               ",
            "  getY()         ;  Integer, short, Long                 ",
            "  getY(boolean)  ;  Integer, short, Long                 ",
            "  getZ()         ;  List<Date>, ArrayList<Date>          ",
            "  equals(Object) ;  Boolean, int                         ",
            "  hashCode()     ;  void, Integer                        ",
            "  pass()         ;   int, long, short                    "
    })
    void hasReturnTypeIn(String signature, String expectedReturnTypes) {
        method = typeInfo.getMethod(signature).method;
        // None of the listed types may match: getY(boolean) returns int, so "Integer, short, Long"
        // fails, and the list is echoed after the header as written.
        assertThatThrownBy(() -> assertThat(method).hasReturnTypeIn(expectedReturnTypes))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + typeInfo.getMethod(signature).declaration)
                .hasMessageContaining("to return one of these types:\n  " + expectedReturnTypes);
    }

}
