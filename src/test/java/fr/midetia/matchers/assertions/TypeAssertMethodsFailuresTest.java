/*
 * Expects the method-existence and method-count assertions of TypeAssertions to fail with
 * AssertionError. Each message must show "Expecting actual:", then the type's declaration indented
 * by two spaces, then the unmet expectation. infoOf runs twice per row, once inside the throwing
 * lambda and once to build the expected text, so the declaration of two separately built TypeInfo
 * objects must be equal.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertMethodsFailuresTest {

	private TypeInfo infoOf(String classNameWithPackage) throws ClassNotFoundException {
		return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ have method {1}")
	@CsvSource(delimiter = ';', value = {
			"java.util.ArrayList ; notThereReally(int)",
			"fr.midetia.matchers.assertions.DummyClass ; equals()",
			"fr.midetia.matchers.assertions.DummyClass ; getName(int)",
			"fr.midetia.matchers.assertions.DummyClass ; notThereReally(int)",
	})
	void hasMethod(String nameWithPackage, String expected) throws ClassNotFoundException {
		// The equals() and getName(int) rows fail although DummyClass has equals(Object) and
		// getName(), so the parameter list must match and not just the name.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).hasMethod(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declaration)
				.hasMessageContaining("to have method " + expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ have {1} methods")
	@CsvSource(delimiter = ';', value = {
			"fr.midetia.matchers.assertions.DummyInterface ; 42",
			"fr.midetia.matchers.assertions.DummyClass ; 0",
	})
	void hasMethodCount(String nameWithPackage, int expected) throws ClassNotFoundException {
		// DummyInterface has 0 methods and DummyClass 8 (see TypeAssertMethodsTest), so asking for
		// 42 and 0 fails.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).hasMethodCount(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declaration)
				.hasMessageContaining("to have " + expected + " methods");
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ have {1} to {2} methods")
	@CsvSource(delimiter = ';', value = {
			"fr.midetia.matchers.assertions.DummyInterface ; 42 ; 500",
			"fr.midetia.matchers.assertions.DummyClass ; 0 ; 6",
	})
	void hasMethodCountBetween(String nameWithPackage, int min, int max) throws ClassNotFoundException {
		// DummyInterface's 0 lies below 42..500 and DummyClass's 8 above 0..6, so both ends of the
		// range are enforced.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).hasMethodCountBetween(min, max))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declaration)
				.hasMessageContaining("to have " + min + " to " + max + " methods");
	}

}
