/*
 * Negative tests for TypeAssert's constructor assertions. Each row pairs a class with an
 * expectation that does not hold. The test then requires an AssertionError whose message contains
 * the type's declaration and the expected constructor or count. Only message fragments are
 * checked, so other wording around them can change without breaking these tests.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertConstructorsFailuresTest {

    /**
     * Loads the class by its fully qualified name and summarizes it; it is called a second time to
     * build the expected message, so both calls must give the same declaration text.
     */
    private TypeInfo infoOf(String classNameWithPackage)
            throws ClassNotFoundException {
        return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
    }

    /**
     * Rows sit close to the passing ones: a boxed Integer instead of int, Integer[] or
     * ArrayList<Double> instead of ArrayList<Integer>, and (int, double) as a prefix of the
     * existing (int, double, long). Matching must therefore respect wrapper types, arrays, type
     * arguments and the parameter count.
     */
    @ParameterizedTest(name = "[{index}] {0} should _not_ have constructor {1}")
    @CsvSource(delimiter = ';', value = {
            "java.util.ArrayList ; ArrayList(DummyClass)",

            "fr.midetia.matchers.assertions.DummyClass ; DummyClass(Integer, int)",
            "fr.midetia.matchers.assertions.DummyClass ; DummyClass(Integer[], int)",
            "fr.midetia.matchers.assertions.DummyClass ; DummyClass(ArrayList<Double>, int)",
            "fr.midetia.matchers.assertions.DummyClass ; DummyClass(int, double)",
    })
    void hasConstructor(String nameWithPackage, String expected)
            throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasConstructor(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  " + infoOf(nameWithPackage).declaration)
                .hasMessageContaining("to have constructor " + expected);
    }

    /**
     * The passing tests give ArrayList 3 constructors and DummyClass 4, so both 0 and 42 must
     * fail.
     */
    @ParameterizedTest(name = "[{index}] {0} should _not_ have {1} constructors")
    @CsvSource(delimiter = ';', value = {
            "java.util.ArrayList ; 0",
            "fr.midetia.matchers.assertions.DummyClass ; 42",
    })
    void hasConstructorCount(String nameWithPackage, int expected)
            throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasConstructorCount(expected))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  "
                        + infoOf(nameWithPackage).declaration)
                .hasMessageContaining(
                        "to have " + expected + " constructors");
    }

    /**
     * ArrayList's 3 lies above the range 0 to 2 and DummyClass's 4 lies below 42 to 500, so a
     * count outside either end must fail.
     */
    @ParameterizedTest(name = "[{index}] {0} should _not_ have {1} to {2} constructors")
    @CsvSource(delimiter = ';', value = {
            "java.util.ArrayList ; 0 ; 2 ",
            "fr.midetia.matchers.assertions.DummyClass ; 42 ; 500",
    })
    void hasConstructorCountBetween(String nameWithPackage, int min, int max)
            throws ClassNotFoundException {
        assertThatThrownBy(() -> assertThat(infoOf(nameWithPackage)).hasConstructorCountBetween(min, max))
                .isInstanceOf(AssertionError.class)
                .hasMessageContaining("Expecting actual:\n  "
                        + infoOf(nameWithPackage).declaration)
                .hasMessageContaining(
                        "to have " + min + " to " + max + " constructors");
    }
}
