/*
 * The passing counterpart of TypeAssertMethodsFailuresTest: the same method-existence and count
 * assertions are given facts that hold, and a row passes when no AssertionError is thrown.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertMethodsTest {

	private TypeInfo infoOf(String classNameWithPackage) throws ClassNotFoundException {
		return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
	}

	/**
	 * hasMethod takes a name and parameter types only, with no return type or modifiers;
	 * getY(boolean) is private and pass() static, so these kinds of methods are found as well.
	 */
	@ParameterizedTest(name = "[{index}] {0} should have method {1}")
	@CsvSource(delimiter = ';', value = {
			"java.util.ArrayList ; get(int)",
			"java.util.ArrayList ; add(E)",
			"java.util.ArrayList ; add(int, E)",
			"java.util.ArrayList ; addAll(Collection<? extends E>)",
			"fr.midetia.matchers.assertions.DummyClass ; equals(Object)",
			"fr.midetia.matchers.assertions.DummyClass ; getName()",
			"fr.midetia.matchers.assertions.DummyClass ; getX()",
			"fr.midetia.matchers.assertions.DummyClass ; getY()",
			"fr.midetia.matchers.assertions.DummyClass ; getY(boolean)",
			"fr.midetia.matchers.assertions.DummyClass ; getZ()",
			"fr.midetia.matchers.assertions.DummyClass ; hashCode()",
			"fr.midetia.matchers.assertions.DummyClass ; pass()",
	})
	void hasMethod(String nameWithPackage, String expected) throws ClassNotFoundException {
		TypeAssertions.assertThat(infoOf(nameWithPackage)).hasMethod(expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should have {1} methods")
	@CsvSource(delimiter = ';', value = {
			"fr.midetia.matchers.assertions.DummyInterface ; 0",
			"fr.midetia.matchers.assertions.DummyClass ; 8",
			"fr.midetia.matchers.assertions.DummyEnum ; 2",
	})
	void hasMethodCount(String nameWithPackage, int expected) throws ClassNotFoundException {
		// DummyClass's 8 matches the eight methods listed for it in TypeAssertHighLevelTest, from
		// equals to pass, so the count takes in private, protected, package-private and static
		// methods alike.
		TypeAssertions.assertThat(infoOf(nameWithPackage)).hasMethodCount(expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should have {1} to {2} methods")
	@CsvSource(delimiter = ';', value = {
			"fr.midetia.matchers.assertions.DummyInterface ; 0; 42",
			"fr.midetia.matchers.assertions.DummyClass ; 6 ; 8",
	})
	void hasMethodCountBetween(String nameWithPackage, int min, int max) throws ClassNotFoundException {
		// The counts 0 in 0..42 and 8 in 6..8 pass, so min and max are both inclusive.
		TypeAssertions.assertThat(infoOf(nameWithPackage)).hasMethodCountBetween(min, max);
	}

}
