package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.assertj.core.api.Assertions;

/**
 * Entry point of the library: adds the assertThat overloads of this package to AssertJ's own, so
 * one static import serves both.
 */
public class TypeAssertions extends Assertions {

	/**
	 * Java picks an overload by the argument's static type. Any type not listed here still reaches
	 * AssertJ's own assertThat.
	 */
	public static TypeAssert assertThat(TypeInfo actual) {
		return new TypeAssert(actual);
	}

	public static FieldAssert assertThat(Field actual) {
		return new FieldAssert(actual);
	}

	public static ConstructorAssert assertThat(Constructor<?> actual) {
		return new ConstructorAssert(actual);
	}

	public static MethodAssert assertThat(Method actual) {
		return new MethodAssert(actual);
	}
}
