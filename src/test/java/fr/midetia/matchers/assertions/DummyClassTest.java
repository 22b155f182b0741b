/*
 * Exercises the type, field, constructor and method assertions end to end on DummyClass. The tests
 * pair exact checks with looser ones, count members, and navigate from the type to its members.
 */
package fr.midetia.matchers.assertions;

import static fr.midetia.matchers.assertions.TypeAssertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import fr.midetia.matchers.utils.TypeInfo;

import java.util.List;

import org.junit.jupiter.api.Test;

public class DummyClassTest {

	private static TypeInfo info = TypeInfo.info(DummyClass.class);
	
	@Test
	void declaration() {
		assertThat(info).isDeclaredAs("class DummyClass");
		// The interfaces are listed in the opposite order to the implements clause, so this
		// requires a match that ignores order.
		assertThat(info).extendsClass("Object")
		  . implementsExactlyInterfaces("Cloneable, RandomAccess");
	}

	@Test
	void declarationMinimum() {
		assertThat(info).hasNature("class");
		assertThat(info).subtypes("java.lang.Object").implementsAllInterfacesOf("RandomAccess");
	}

	@Test
	void attributes() {
		// The field names are likewise given out of declaration order.
		assertThat(info).hasFieldCount(5).hasExactlyFields("x, z, NAME, y, t");
		assertThat(info.getField("NAME").field).hasType("String").hasExactlyModifiers("public static final");
		assertThat(info.getField("x").field   ).hasType("ArrayList<Integer>").hasExactlyModifiers("private");
		assertThat(info.getField("y").field   ).hasType("int"   ).hasExactlyModifiers("private");
		// z is declared with no modifier keyword at all, which hasNoModifier accepts.
		assertThat(info.getField("z").field   ).hasType("Date[]").hasNoModifier();
		assertThat(info.getField("t").field   ).hasType("Double").hasExactlyModifiers("protected");
	}
	
	@Test
	void attributesMinimum() {
		assertThat(info)  . hasFieldCount(5)  . hasAllFieldsOf("x, z, NAME, y, t");
		assertThat(info.getField("NAME").field).hasType("String");
		// x is declared ArrayList<Integer>, so this passes by subtyping List rather than by name.
		assertThat(info.getField("x").field).hasTypeSubtyping(List.class);
		assertThat(info.getField("y").field).hasPrimitiveOrWrapperType("int"   );
		assertThat(info.getField("z").field).hasType("Date[]");
		// t is declared Double, yet "double" passes, so the primitive name also matches the
		// wrapper.
		assertThat(info.getField("t").field).hasPrimitiveOrWrapperType("double");
	}

	@Test
	void attributesCounts() {
		// Both bounds are inclusive; a blank list of exact fields means no field at all.
		assertThat(info).hasFieldCountGreaterThanOrEqualTo(5).hasFieldCountBetween(5, 5);
		assertThat(TypeInfo.info(DummyInterface.class)).hasNoField().hasExactlyFields("");
		// DummyClass has five fields, so hasNoField must fail with this message.
		assertThatThrownBy(() -> assertThat(info).hasNoField())
				.hasMessageContaining("not to have any field");
	}

	@Test
	void navigation() {
		// Each navigation returns the member's assert, so the chain goes on with the member.
		assertThat(info).field("y").hasType("int").hasVisibility("private");
		assertThat(info).constructor("DummyClass(int)").hasVisibility("protected");
		// getY(boolean) is declared private final; the reversed order still passes.
		assertThat(info).method("getY(boolean)").hasReturnType("int").hasExactlyModifiers("final private");
		// A missing member is reported before any lookup.
		assertThatThrownBy(() -> assertThat(info).field("w"))
				.hasMessageContaining("Expecting actual:\n  class DummyClass\nto have field w");
	}

}
