/*
 * AssertJ assertions on a TypeInfo covering a type's declaration, nature, modifiers, supertypes,
 * members and member counts. Each check hands the AssertionInfo and the TypeInfo to the shared
 * Types singleton and returns myself, with SELF fixing the return type to the concrete subclass.
 * The navigations field, constructor and method first assert that the member exists. They then
 * look it up on the TypeInfo and return an assert for it, so a chain can move from the type to one
 * of its members. The softly field decides whether that member assert is hard or soft.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.assertj.core.api.AbstractAssert;

public class AbstractTypeAssert<SELF extends AbstractTypeAssert<SELF>>
extends AbstractAssert<SELF, TypeInfo> {

	/**
	 * Shared Types singleton that performs every type-level check; this class only forwards to it.
	 */
	Types types = Types.instance();

	/**
	 * Set by TypeSoftAssertionsProvider on the asserts it creates, so that field(), constructor()
	 * and method() hand the soft assertions on; null for hard assertions.
	 */
	TypeSoftAssertionsProvider softly;

	protected AbstractTypeAssert(TypeInfo actual, Class<?> selfType) {
		super(actual, selfType);
	}
	
	/**
	 * Takes the whole declaration header, for example "class DummyClass", whereas hasNature takes
	 * only the kind, "class".
	 */
	public SELF isDeclaredAs(String expected) {
		types.assertIsDeclaredAs(info, actual, expected);
		return myself;
	}

	public SELF extendsImplements(String expected) {
		types.assertExtendsImplements(info, actual, expected);
		return myself;
	}

	
	// "has" vs. "declares": "has" means a thing possessed, "declares" an element of the declaration.
	
	public SELF declaresField(String expected) {
		types.assertDeclaresField(info, actual, expected);
		return myself;
	}

	public SELF declaresConstructor(String expected) {
		types.assertDeclaresConstructor(info, actual, expected);
		return myself;
	}

	public SELF declaresMethod(String expected) {
		types.assertDeclaresMethod(info, actual, expected);
		return myself;
	}
	
	public SELF hasOnlyPrivateAttributes() {
		types.assertHasOnlyPrivateAttributes(info, actual);
		return myself;
	}
	
	public SELF hasOnlyPublicConstructors() {
		types.assertHasOnlyPublicConstructors(info, actual);
		return myself;
	}

	public SELF hasOnlyPublicMethods() {
		types.assertHasOnlyPublicMethods(info, actual);
		return myself;
	}

	public SELF hasNature(String expected) {
		types.assertHasNature(info, actual, expected);
		return myself;
	}

	
	public SELF hasAllModifiersOf(String expected) {
		types.assertHasAllModifiersOf(info, actual, expected);
		return myself;
	}
	
	public SELF hasExactlyModifiers(String expected) {
		types.assertHasExactlyModifiers(info, actual, expected);
		return myself;
	}
	
	public SELF hasNoModifier() {
		types.assertHasNoModifier(info, actual);
		return myself;
	}
	
	public SELF hasVisibility(String expected) {
		types.assertHasVisibility(info, actual, expected);
		return myself;
	}

	public SELF extendsClass(String expected) {
		types.assertExtendsClass(info, actual, expected);
		return myself;
	}

	public SELF extendsClassIn(String expected) {
		types.assertExtendsClassIn(info, actual, expected);
		return myself;
	}

	public SELF implementsAllInterfacesOf(String expected) {
		types.assertImplementsAllInterfacesOf(info, actual, expected);
		return myself;
	}

	public SELF implementsExactlyInterfaces(String expected) {
		types.assertImplementsExactlyInterfaces(info, actual, expected);
		return myself;
	}

	public SELF implementsNoInterface() {
		types.assertImplementsNoInterface(info, actual);
		return myself;
	}

	public SELF extendsAllInterfacesOf(String expected) {
		types.assertExtendsAllInterfacesOf(info, actual, expected);
		return myself;
	}

	public SELF extendsExactlyInterfaces(String expected) {
		types.assertExtendsExactlyInterfaces(info, actual, expected);
		return myself;
	}

	public SELF extendsNoInterface() {
		types.assertExtendsNoInterface(info, actual);
		return myself;
	}

	/**
	 * DummyClassTest names the supertype fully qualified here, "java.lang.Object", while
	 * extendsClass passes with the simple name "Object".
	 */
	public SELF subtypes(String expected)  {
		types.assertSubtypes(info, actual, expected);
		return myself;
	}

	public SELF hasField(String expected) {
		types.assertHasField(info, actual, expected);
		return myself;
	}


	public SELF hasAllFieldsOf(String expected) {
		types.assertHasAllFieldsOf(info, actual, expected);
		return myself;
	}

	public SELF hasExactlyFields(String expected) {
		types.assertHasExactlyFields(info, actual, expected);
		return myself;
	}


	public SELF hasNoField() {
		types.assertHasNoField(info, actual);
		return myself;
	}

	/**
	 * Worked case: DummyClass has five fields, so hasFieldCount(5),
	 * hasFieldCountGreaterThanOrEqualTo(5) and hasFieldCountBetween(5, 5) all pass.
	 */
	public SELF hasFieldCount(int expected) {
		types.assertHasFieldCount(info, actual, expected);
		return myself;
	}

	public SELF hasFieldCountGreaterThanOrEqualTo(int min) {
		types.assertHasFieldCountGreaterThanOrEqualTo(info, actual, min);
		return myself;
	}

	public SELF hasFieldCountBetween(int min, int max) {
		types.assertHasFieldCountBetween(info, actual, min, max);
		return myself;
	}


	public SELF hasConstructor(String expected) {
		types.assertHasConstructor(info, actual, expected);
		return myself;
	}

	public SELF hasConstructorCount(int expected) {
		types.assertHasConstructorCount(info, actual, expected);
		return myself;
	}

	public SELF hasConstructorCountGreaterThanOrEqualTo(int min) {
		types.assertHasConstructorCountGreaterThanOrEqualTo(info, actual, min);
		return myself;
	}

	public SELF hasConstructorCountBetween(int min, int max) {
		types.assertHasConstructorCountBetween(info, actual, min, max);
		return myself;
	}


	public SELF hasMethod(String expected) {
		types.assertHasMethod(info, actual, expected);
		return myself;
	}

	public SELF hasMethodCount(int expected) {
		types.assertHasMethodCount(info, actual, expected);
		return myself;
	}

	public SELF hasMethodCountGreaterThanOrEqualTo(int min) {
		types.assertHasMethodCountGreaterThanOrEqualTo(info, actual, min);
		return myself;
	}

	public SELF hasMethodCountBetween(int min, int max) {
		types.assertHasMethodCountBetween(info, actual, min, max);
		return myself;
	}

	
	
	/**
	 * The existence check runs first, so a missing name fails with a "to have field" message and
	 * never reaches getField; the returned assert then works on the looked-up Field.
	 */
	public AbstractFieldAssert<?> field(String name) {
		types.assertHasField(info, actual, name);
		Field field = actual.getField(name).field;
		// A hard FieldAssert is built only when softly is null; otherwise softly.assertThat
		// creates the member assert, so the chain stays in soft mode.
		return (softly == null) ? new FieldAssert(field) : softly.assertThat(field);
	}

	/**
	 * Signatures are written as the tests give them, such as "DummyClass(int)" or
	 * "DummyClass(ArrayList<Integer>, int)", with simple type names.
	 */
	public AbstractConstructorAssert<?> constructor(String signature) {
		types.assertHasConstructor(info, actual, signature);
		Constructor<?> constructor = actual.getConstructor(signature).constructor;
		return (softly == null) ? new ConstructorAssert(constructor) : softly.assertThat(constructor);
	}
	
	/**
	 * Same order as constructor(): existence check, lookup by signature, then a hard or soft
	 * method assert.
	 */
	public AbstractMethodAssert<?> method(String signature) {
		types.assertHasMethod(info, actual, signature);
		Method method = actual.getMethod(signature).method;
		return (softly == null) ? new MethodAssert(method) : softly.assertThat(method);
	}

}
