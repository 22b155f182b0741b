/*
 * Checks FieldInfo against each DummyClass field and one DummyInterface constant, with one aspect
 * per DummyClass test: identity fields, name and type text, modifier set, visibility keyword and
 * full declaration. Every check reflects a field by name with getDeclaredField, builds a fresh
 * info and compares the result with expected values. Renaming or retyping a fixture field
 * therefore breaks these tests.
 */
package fr.midetia.matchers.utils;

import static fr.midetia.matchers.utils.FieldInfo.info;
import static org.assertj.core.api.Assertions.assertThat;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

public class FieldInfoTest {

	/**
	 * Shared between the steps of a test, and each step overwrites both before asserting.
	 */
	private Field field;
	private FieldInfo info;
		
	
	@Test
	void make() throws Exception {
		// NAME
		field = DummyClass.class.getDeclaredField("NAME");
		// NAME, x, y and z all come from DummyClass, so each must report it as the declaring class
		// whatever its modifiers.
		info = info(field);
		assertThat(info.field).isSameAs(field);
		assertThat(info.declaringClass).isSameAs(DummyClass.class);
		assertThat(info.declaringClassName).isEqualTo("DummyClass");
		
		// x
		field = DummyClass.class.getDeclaredField("x");
		info = info(field);
		assertThat(info.field).isSameAs(field);
		assertThat(info.declaringClass).isSameAs(DummyClass.class);
		assertThat(info.declaringClassName).isEqualTo("DummyClass");
		
		// y
		field = DummyClass.class.getDeclaredField("y");
		info = info(field);
		assertThat(info.field).isSameAs(field);
		assertThat(info.declaringClass).isSameAs(DummyClass.class);
		assertThat(info.declaringClassName).isEqualTo("DummyClass");
		
		// z
		field = DummyClass.class.getDeclaredField("z");
		info = info(field);
		assertThat(info.field).isSameAs(field);
		assertThat(info.declaringClass).isSameAs(DummyClass.class);
		assertThat(info.declaringClassName).isEqualTo("DummyClass");
	}
	
	@Test
	void signature() throws Exception {
		// NAME
		field = DummyClass.class.getDeclaredField("NAME");
		info = info(field);
		assertThat(info.name)						.isEqualTo("NAME");
		// NAME is a String constant, and its type text is the simple name without the package.
		assertThat(info.type)						.isEqualTo("String");
		assertThat(info.signature)					.isEqualTo("String NAME");
		
		// x
		field = DummyClass.class.getDeclaredField("x");
		info = info(field);
		assertThat(info.name)						.isEqualTo("x");
		// Generic type arguments survive in the type text, so x reads ArrayList<Integer> rather
		// than ArrayList.
		assertThat(info.type)						.isEqualTo("ArrayList<Integer>");
		assertThat(info.signature)					.isEqualTo("ArrayList<Integer> x");
		
		// y
		field = DummyClass.class.getDeclaredField("y");
		info = info(field);
		assertThat(info.name)						.isEqualTo("y");
		assertThat(info.type)						.isEqualTo("int");
		assertThat(info.signature)					.isEqualTo("int y");
		
		// z
		field = DummyClass.class.getDeclaredField("z");
		info = info(field);
		assertThat(info.name)						.isEqualTo("z");
		// Array types are printed with brackets after the component's simple name.
		assertThat(info.type)						.isEqualTo("Date[]");
		assertThat(info.signature)					.isEqualTo("Date[] z");
		
		// t
		field = DummyClass.class.getDeclaredField("t");
		info = info(field);
		assertThat(info.name)						.isEqualTo("t");
		assertThat(info.type)						.isEqualTo("Double");
		assertThat(info.signature)					.isEqualTo("Double t");
	}
	
	@Test
	void mods() throws Exception {
		// NAME
		field = DummyClass.class.getDeclaredField("NAME");
		info = info(field);
		// Any order is accepted here because NAME gets three keywords, and the declaration test
		// pins the exact order.
		assertThat(info.mods)						.containsExactlyInAnyOrder("public", "static", "final");
		
		// x
		field = DummyClass.class.getDeclaredField("x");
		info = info(field);
		assertThat(info.mods)						.containsExactly("private");

		// y
		field = DummyClass.class.getDeclaredField("y");
		info = info(field);
		assertThat(info.mods)						.containsExactly("private");

		// z
		field = DummyClass.class.getDeclaredField("z");
		info = info(field);
		// z has no access keyword and is neither static nor final, so nothing is added.
		assertThat(info.mods)						.isEmpty();

		// t
		field = DummyClass.class.getDeclaredField("t");
		info = info(field);
		assertThat(info.mods)						.containsExactly("protected");
	}
	
	@Test
	void visibility() throws Exception {
		// NAME
		field = DummyClass.class.getDeclaredField("NAME");
		info = info(field);
		assertThat(info.visibility)					.isEqualTo("public");
		
		// x
		field = DummyClass.class.getDeclaredField("x");
		info = info(field);
		assertThat(info.visibility)					.isEqualTo("private");
		
		// y
		field = DummyClass.class.getDeclaredField("y");
		info = info(field);
		assertThat(info.visibility)					.isEqualTo("private");
		
		// z
		field = DummyClass.class.getDeclaredField("z");
		info = info(field);
		// Package-private access is reported as an empty string.
		assertThat(info.visibility)					.isEqualTo("");
		
		// t
		field = DummyClass.class.getDeclaredField("t");
		info = info(field);
		assertThat(info.visibility)					.isEqualTo("protected");
	}
		
	@Test
	void declaration() throws Exception {
		// NAME
		field = DummyClass.class.getDeclaredField("NAME");
		info = info(field);
		// The insertion order final, static, visibility yields this text, not the source order
		// public static final.
		assertThat(info.declaration)				.isEqualTo("final static public String NAME");
		
		// x
		field = DummyClass.class.getDeclaredField("x");
		info = info(field);
		assertThat(info.declaration)				.isEqualTo("private ArrayList<Integer> x");

		// y
		field = DummyClass.class.getDeclaredField("y");
		info = info(field);
		assertThat(info.declaration)				.isEqualTo("private int y");

		// z
		field = DummyClass.class.getDeclaredField("z");
		info = info(field);
		// With no modifiers, the declaration is exactly the signature with no leading space.
		assertThat(info.declaration)				.isEqualTo("Date[] z");

		// t
		field = DummyClass.class.getDeclaredField("t");
		info = info(field);
		assertThat(info.declaration)				.isEqualTo("protected Double t");
	}
	
	@Test
	void testInterfaceMethodModifiers() throws NoSuchFieldException {
		
		// MY_CONSTANT is written public static final in the interface, yet all three keywords are
		// dropped from mods.
		info = info(DummyInterface.class.getDeclaredField("MY_CONSTANT"));
		// Visibility is computed before the stripping, so it still reads public even though mods
		// lacks it.
		assertThat(info.visibility)					.isEqualTo("public");
		assertThat(info.signature)					.isEqualTo("int MY_CONSTANT");
		assertThat(info.mods)						.doesNotContain("public", "static", "final");
		assertThat(info.declaration)				.isEqualTo("int MY_CONSTANT");
	}
	
}
