/*
 * Checks that each method assertion passes on methods of DummyClass, which TypeInfo.getMethod
 * finds by signature string so the overloads getY() and getY(boolean) are told apart. The rows pin
 * down each method's visibility, modifiers and return type. MethodAssertFailuresTest feeds the
 * same methods values they lack, so a change to one of these methods means updating rows in both
 * files. Each test resolves its Method first and then makes one bare assertion, so any thrown
 * AssertionError fails the row.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;

import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class MethodAssertTest {

    // DummyClass must be in the same package
    private Class<?> cls = DummyClass.class;
    /**
     * Rebuilt for each test instance; every test resolves its method through it.
     */
    private TypeInfo typeInfo = TypeInfo.info(cls);

    private Method method = null;

    // --- assertThat().hasVisibility(expected) ---
    @ParameterizedTest(name = "[{index}] visibility of {0} should be {1}")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ;  public       ",
            "  getX()         ;   ''          ",
            "  getY()         ;  protected    ",
            "  getY(boolean)  ;  private      ",
            "  getZ()         ;  public       ",
            "  equals(Object) ;  public       ",
            "  hashCode()     ;  public       ",
            "  pass()         ;  protected    "
    })
    void hasVisibility(String signature, String expected) {
        // getMethod returns a holder whose method field is the reflected Method; the holder's
        // declaration text is only needed by the failure tests.
        method = typeInfo.getMethod(signature).method;
        // A blank visibility names package-private, which getX() has.
        assertThat(method).hasVisibility(expected);
    }

    // --- assertThat().hasAllModifiersOf(expected) ---
    @ParameterizedTest(name = "[{index}] modifiers of {0} should contain all of {1}")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ;   static                   ",
            "  getName()      ;   public                   ",
            "  getName()      ;   static public            ",
            "  getX()         ;   ''                       ",
            "  getY()         ;   protected                ",
            "  getY(boolean)  ;   final                    ",
            "  getY(boolean)  ;   private                  ",
            "  getY(boolean)  ;   final private            ",
            "  getZ()         ;   public                   ",
            "  equals(Object) ;   public                   ",
            "  hashCode()     ;   public                   ",
            "  pass()         ;   final                    ",
            "  pass()         ;   static                   ",
            "  pass()         ;   protected                ",
            "  pass()         ;   final static             ",
            "  pass()         ;   final protected          ",
            "  pass()         ;   static protected         ",
            "  pass()         ;   final static protected   "
    })
    void hasAllModifiersOf(String signature, String expectedModifiers) {
        method = typeInfo.getMethod(signature).method;
        // Every subset of pass()'s three modifiers passes, written in several orders. getX(),
        // which has no modifiers, passes with an empty list.
        assertThat(method).hasAllModifiersOf(expectedModifiers);
    }

    // --- assertThat().hasExactlyModifiers(expected) ---
    @ParameterizedTest(name = "[{index}] modifiers of {0} should be exactly {1}")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ; static public           ",
            "  getX()         ;   ''                    ",
            "  getY()         ; protected               ",
            "  getY(boolean)  ; final private           ",
            "  getZ()         ; public                  ",
            "  equals(Object) ; public                  ",
            "  hashCode()     ; public                  ",
            "  pass()         ; final static protected  "
    })
    void hasExactlyModifiers(String signature, String expectedModifiers) {
        method = typeInfo.getMethod(signature).method;
        // Each row lists a method's full modifier set, which is what the subset rows in
        // MethodAssertFailuresTest are expected to fail against.
        assertThat(method).hasExactlyModifiers(expectedModifiers);
    }

    // --- assertThat().hasNoModifier() ---
    @Test
    void hasNoModifier() throws Exception {
        // Looked up directly rather than through TypeInfo; getDeclaredMethod with only a name
        // finds the no-argument getX, which has no modifiers.
        method = cls.getDeclaredMethod("getX");
        assertThat(method).hasNoModifier();
    }

    // --- assertThat().hasReturnType(expectedType) ---
    @ParameterizedTest(name = "[{index}] return type of {0} should be {1}")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ;  String               ",
            "  getX()         ;  ArrayList<Integer>   ",
            "  getY()         ;  int                  ",
            "  getY(boolean)  ;  int                  ",
            "  getZ()         ;  Date[]               ",
            "  equals(Object) ;  boolean              ",
            "  hashCode()     ;  int                  ",
            "  pass()         ;  void                 "
    })
    void hasReturnType(String signature, String expectedReturnType) throws Exception {
        method = typeInfo.getMethod(signature).method;
        // Generic return types are written with their type argument, for example
        // ArrayList<Integer> for getX(), and void is accepted for pass().
        assertThat(method).hasReturnType(expectedReturnType);
    }

    // --- assertThat().hasReturnTypeIn(expected) ---
    @ParameterizedTest(name = "[{index}] return type of {0} should be in [{1}]")
    @CsvSource(delimiter = ';', value = {
            "  getName()      ;  String                               ",
            "  getX()         ;  ArrayList<Integer>, List<Integer>    ",
            "  getY()         ;  int, Integer, short, Long            ",
            "  getY(boolean)  ;  int, Integer                         ",
            "  getZ()         ;  Date[], List<Date>, ArrayList<Date>  ",
            "  equals(Object) ;  boolean, Boolean                     ",
            "  hashCode()     ;  int, Integer                         ",
            "  pass()         ;  void                                 "
    })
    void hasReturnTypeIn(String signature, String expectedReturnTypes) {
        method = typeInfo.getMethod(signature).method;
        // One matching entry is enough: getY() passes "int, Integer, short, Long" on int, while
        // the failure test shows that "Integer, short, Long" alone fails.
        assertThat(method).hasReturnTypeIn(expectedReturnTypes);
    }

}
