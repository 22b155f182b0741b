/*
 * Concrete constructor assert that binds SELF to itself, so each chained check returns
 * ConstructorAssert.
 */
package fr.midetia.matchers.assertions;

import java.lang.reflect.Constructor;

public class ConstructorAssert extends AbstractConstructorAssert<ConstructorAssert> {

	public ConstructorAssert(Constructor<?> actual) {
		super(actual, ConstructorAssert.class);
	}

}
