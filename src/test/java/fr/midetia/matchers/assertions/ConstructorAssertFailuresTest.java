/*
 * Checks that a wrong visibility on a DummyClass constructor fails with an AssertionError. The
 * message must show the constructor's declaration and the expected visibility, with a blank
 * expected reported as package-private.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import fr.midetia.matchers.utils.ConstructorInfo;
import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Constructor;

import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class ConstructorAssertFailuresTest {

	private Class<?> cls = DummyClass.class;
	private TypeInfo typeInfo = TypeInfo.info(cls);
	private Constructor<?> constructor = null;


	/**
	 * Both assertions fail because both constructors are public, so the test stays disabled and,
	 * when run, shows only the first failure message.
	 */
	@Disabled
	@Test
	void lookAtException() throws Exception {
		assertThat(typeInfo.getConstructor("DummyClass()").constructor).hasVisibility("protected");
		assertThat(typeInfo.getConstructor("DummyClass(ArrayList<Integer>, int)").constructor).hasVisibility("");
	}
	
	
	/**
	 * In CsvSource, '' gives an empty string, and the unquoted padding around each value is
	 * trimmed.
	 */
	@ParameterizedTest(name = "[{index}] visibility of {0} should _not_ be {1}")
	@CsvSource(delimiter = ';', value = {
			"DummyClass(ArrayList<Integer>, int)    ; ''        ",
			"DummyClass()                           ; protected "  
	})
	void hasVisibility(String signature, String expected) throws Exception  {
		ConstructorInfo consInfo = typeInfo.getConstructor(signature);
		constructor = consInfo.constructor;
		// The isBlank mapping mirrors Constructors, which reports an empty expected as
		// package-private.
		assertThatThrownBy(() -> 
		assertThat(constructor).hasVisibility(expected))
		.isInstanceOf(AssertionError.class)
		.hasMessageContaining("Expecting actual:\n  " + consInfo.declaration)
		.hasMessageContaining("to have visibility " + (expected.isBlank() ? "package-private" : expected));
	}
	
}
