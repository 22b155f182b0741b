/*
 * Positive tests for TypeAssert's constructor assertions, where every row must pass without
 * throwing. They cover single constructor signatures, exact constructor counts and count ranges,
 * for a library class and for DummyClass.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertConstructorsTest {

    private TypeInfo infoOf(String classNameWithPackage)
            throws ClassNotFoundException  {
        return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
    }

    /**
     * Signatures use simple type names and the generic parameter as declared, as in Collection<?
     * extends E> rather than a raw Collection.
     */
    @ParameterizedTest(name = "[{index}] {0} should have constructor {1}")
    @CsvSource(delimiter = ';', value = {
            "java.util.ArrayList ; ArrayList()",
            "java.util.ArrayList ; ArrayList(int)",
            "java.util.ArrayList ; ArrayList(Collection<? extends E>)",

            "fr.midetia.matchers.assertions.DummyClass ; DummyClass()",
            "fr.midetia.matchers.assertions.DummyClass ; DummyClass(int)",
            "fr.midetia.matchers.assertions.DummyClass ; DummyClass(ArrayList<Integer>, int)",
            "fr.midetia.matchers.assertions.DummyClass ; DummyClass(int, double, long)",
    })
    void hasConstructor(String nameWithPackage, String expected)
            throws ClassNotFoundException  {
        assertThat(infoOf(nameWithPackage)).hasConstructor(expected);
    }

    /**
     * ArrayList is expected to report 3 constructors and DummyClass 4; the range rows below rely
     * on these counts.
     */
    @ParameterizedTest(name = "[{index}] {0} should have {1} constructors")
    @CsvSource(delimiter = ';', value = {
            "java.util.ArrayList ; 3",
            "fr.midetia.matchers.assertions.DummyClass ; 4",
    })
    void hasConstructorCount(String nameWithPackage, int expected)
            throws ClassNotFoundException  {
        assertThat(infoOf(nameWithPackage)).hasConstructorCount(expected);
    }

    /**
     * Each range starts at the exact count, 3 and 4, so these rows pass only if the lower bound is
     * inclusive.
     */
    @ParameterizedTest(name = "[{index}] {0} should have {1} to {2} constructors")
    @CsvSource(delimiter = ';', value = {
            "java.util.ArrayList ; 3 ; 42",
            "fr.midetia.matchers.assertions.DummyClass ; 4 ; 42",
    })
    void hasConstructorCountBetween(String nameWithPackage, int min, int max)
            throws ClassNotFoundException  {
        assertThat(infoOf(nameWithPackage)).hasConstructorCountBetween(min, max);
    }
}
