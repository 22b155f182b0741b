/*
 * Positive visibility checks on each DummyClass constructor. Each constructor is looked up by
 * signature on the class's TypeInfo and asserted through the ConstructorAssert entry point.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;

import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Constructor;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class ConstructorAssertTest {

	private Class<?> cls = DummyClass.class;
	private TypeInfo typeInfo = TypeInfo.info(cls);
	private Constructor<?> constructor = null;


	/**
	 * The last three rows give package-private in three forms: an empty string, two spaces kept by
	 * the quotes, and an empty cell, which JUnit passes as null. All three reach the same check.
	 */
	@ParameterizedTest(name = "[{index}] visibility of constructor {0} should be {1}")
	@CsvSource(delimiter = ';', value = {
			"DummyClass(ArrayList<Integer>, int) ; public",
			"DummyClass(int)                     ; protected",
			"DummyClass(int, double, long)       ; ''",  // package-private
			"DummyClass()                        ; public",

			"DummyClass(int, double, long)       ; '  '",  // package-private
			"DummyClass(int, double, long)       ;"        // package-private
	})
	void hasVisibility(String signature, String expected) throws Exception  {
		constructor = typeInfo.getConstructor(signature).constructor;
		assertThat(constructor).hasVisibility(expected);
	}
	
	
}
