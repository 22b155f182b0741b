/*
 * Concrete field assert binding SELF to itself for chaining.
 */
package fr.midetia.matchers.assertions;

import java.lang.reflect.Field;

public class FieldAssert extends AbstractFieldAssert<FieldAssert> {

	public FieldAssert(Field actual) {
		super(actual, FieldAssert.class);
	}
}
