/*
 * AssertJ assertions on a reflected Method. Each check forwards the AssertionInfo and the method
 * to the shared Methods singleton and returns myself, while SELF keeps chained calls typed as the
 * concrete subclass.
 */
package fr.midetia.matchers.assertions;

import java.lang.reflect.Method;

import org.assertj.core.api.AbstractAssert;

public class AbstractMethodAssert<SELF extends AbstractMethodAssert<SELF>>
extends AbstractAssert<SELF, Method> {

	Methods methods = Methods.instance();
	
	protected AbstractMethodAssert(Method actual, Class<?> selfType) {
		super(actual, selfType);
	}

	public SELF hasReturnType(String expected) {
		methods.assertHasReturnType(info, actual, expected);
		return myself;
	}

	public SELF hasReturnTypeIn(String expected) {
		methods.assertHasReturnTypeIn(info, actual, expected);
		return myself;
	}

	public SELF hasAllModifiersOf(String expected) {
		methods.assertHasAllModifiersOf(info, actual, expected);
		return myself;
	}

	/**
	 * DummyClassTest passes "final private" for a method declared private final, so the words of
	 * the modifier string need not follow the declaration order.
	 */
	public SELF hasExactlyModifiers(String expected) {
		methods.assertHasExactlyModifiers(info, actual, expected);
		return myself;
	}

	public SELF hasNoModifier() {
		methods.assertHasNoModifier(info, actual);
		return myself;
	}

	public SELF hasVisibility(String expected) {
		methods.assertHasVisibility(info, actual, expected);
		return myself;
	}

}
