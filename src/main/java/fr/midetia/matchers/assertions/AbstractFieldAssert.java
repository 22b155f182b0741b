/*
 * AssertJ assertions on a reflected Field. Each check passes the AssertionInfo and the field to
 * the shared Fields singleton and returns myself, so calls can be chained. The SELF type parameter
 * makes every chained call return the concrete subclass, whose class the protected constructor
 * hands to AbstractAssert. A failing check throws from inside Fields, which ends a hard chain.
 */
package fr.midetia.matchers.assertions;

import java.lang.reflect.Field;

import org.assertj.core.api.AbstractAssert;

public class AbstractFieldAssert<SELF extends AbstractFieldAssert<SELF>>
extends AbstractAssert<SELF, Field> {

	Fields fields = Fields.instance();
	
	protected AbstractFieldAssert(Field actual, Class<?> selfType) {
		super(actual, selfType);
	}


	public SELF hasType(String expected) {
		fields.assertHasType(info, actual, expected);
		return myself;
	}

	/**
	 * The expected type may be named as a primitive even when the field holds its wrapper, as with
	 * a Double field and "double".
	 */
	public SELF hasPrimitiveOrWrapperType(String expected) {
		fields.assertHasPrimitiveOrWrapperType(info, actual, expected);
		return myself;
	}

	public SELF hasTypeIn(String expected) {
		fields.assertHasTypeIn(info, actual, expected);
		return myself;
	}

	/**
	 * Takes a Class rather than a type name, so a field declared ArrayList<Integer> can pass with
	 * List.class.
	 */
	public SELF hasTypeSubtyping(Class<?> expected) {
		fields.assertHasTypeSubtyping(info, actual, expected);
		return myself;
	}

	public SELF hasAllModifiersOf(String expected) {
		fields.assertHasAllModifiersOf(info, actual, expected);
		return myself;
	}

	public SELF hasExactlyModifiers(String expected) {
		fields.assertHasExactlyModifiers(info, actual, expected);
		return myself;
	}

	public SELF hasNoModifier() {
		fields.assertHasNoModifier(info, actual);
		return myself;
	}

	public SELF hasVisibility(String expected) {
		fields.assertHasVisibility(info, actual, expected);
		return myself;
	}
}
