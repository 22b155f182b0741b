/*
 * AssertJ assertion on a reflected Constructor. Its one check, visibility, is done by the shared
 * Constructors singleton, and SELF makes chained calls return the concrete subclass.
 */
package fr.midetia.matchers.assertions;

import java.lang.reflect.Constructor;

import org.assertj.core.api.AbstractAssert;

public class AbstractConstructorAssert<SELF extends AbstractConstructorAssert<SELF>>
extends AbstractAssert<SELF, Constructor<?>> {

	Constructors constructors = Constructors.instance();
	
	protected AbstractConstructorAssert(Constructor<?> actual, Class<?> selfType) {
		super(actual, selfType);
	}

	public SELF hasVisibility(String expectedVisibility) {
		constructors.assertHasVisibility(info, actual, expectedVisibility);
		return myself;
	}
}
