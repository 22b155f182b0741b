/*
 * Interface fixture whose constant carries explicit modifiers that FieldInfo must strip.
 */
package fr.midetia.matchers.utils;

interface DummyInterface {

	public static final int MY_CONSTANT	= 42;
	
	int myMethod(Boolean b);
	
	default int value() {
		return 42;
	}
	
}
