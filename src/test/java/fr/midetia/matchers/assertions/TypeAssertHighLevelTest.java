/*
 * Checks, through TypeAssertions, that declarations written as Java source text match the
 * reflected TypeInfo of JDK classes and of the Dummy fixtures. The text covers modifiers, type
 * parameters, extends and implements clauses, fields, constructors and methods. Each parameterized
 * test loads a class with infoOf, builds an assertion on it and passes one expected string from a
 * semicolon-delimited CSV row; a row passes when nothing is thrown. The last two tests instead
 * expect AssertionError messages: one for text the declaration parsers reject, one for visibility
 * rules that DummyClass breaks.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertHighLevelTest {

	/**
	 * Resolves the fully qualified name with ReflectionUtils.forName and wraps the class in
	 * TypeInfo; a name that cannot be loaded raises the declared ClassNotFoundException, which
	 * ends the test as an error.
	 */
	private TypeInfo infoOf(String classNameWithPackage) throws ClassNotFoundException {
		return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
	}

	// ----- Check declaration

	@ParameterizedTest(name = "[{index}] {0} should be declared as {1}")
	@CsvSource(delimiter = ';', value = {
			"java.lang.String ; final public class String",
			"java.util.AbstractList ; abstract public class AbstractList<E>",
			"java.util.List ; public interface List<E>",
			"java.util.Map ; public interface Map<K, V>",
			"java.util.Date ; public class Date",
			"fr.midetia.matchers.assertions.DummyClass ; class DummyClass",
			"fr.midetia.matchers.assertions.DummyEnum ; enum DummyEnum",
			"fr.midetia.matchers.assertions.DummyInterface ; interface DummyInterface",
	})
	void isDeclaredAs(String nameWithPackage, String expected) throws ClassNotFoundException {
		// The String row writes its modifiers as "final public" and is expected to match, so the
		// check cannot depend on modifier order; package-private fixtures carry no modifier at
		// all.
		TypeAssertions.assertThat(infoOf(nameWithPackage)).isDeclaredAs(expected);
	}

	/**
	 * '' is an empty CSV value, so for Math and this test class the expected clause text is empty;
	 * the ArrayList row names its interfaces together with their type arguments, such as List<E>.
	 */
	@ParameterizedTest(name = "[{index}] {0} should conform to extends and implements specification {1}")
	@CsvSource(delimiter = ';', value = {
			"java.lang.Math ; ''",
			"fr.midetia.matchers.assertions.DummierClass ; implements Serializable",
			"fr.midetia.matchers.assertions.DummyClass ; extends Object implements RandomAccess, Cloneable",
			"fr.midetia.matchers.assertions.TypeAssertHighLevelTest ; ''",
			"java.util.AbstractList ; extends AbstractCollection<E> implements List<E>",
			"java.util.ArrayList ; extends AbstractList<E> implements List<E>, RandomAccess, Cloneable, Serializable",
	})
	void extendsImplements_class(String nameWithPackage, String expected) throws ClassNotFoundException {
		TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsImplements(expected);
	}

	/**
	 * An interface's super-interfaces are given after extends alone, comma separated, with no
	 * implements part.
	 */
	@ParameterizedTest(name = "[{index}] {0} should conform to extends and implements specification {1}")
	@CsvSource(delimiter = ';', value = {
			"fr.midetia.matchers.assertions.DummyInterface ; extends Cloneable, RandomAccess",
			"java.util.List ; extends Collection<E>",
	})
	void extendsImplements_interface(String nameWithPackage, String expected) throws ClassNotFoundException {
		TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsImplements(expected);
	}

	// ----- Check fields

	@ParameterizedTest(name = "[{index}] {0} should declare field {1}")
	@CsvSource(delimiter = ';', value = {
			"fr.midetia.matchers.assertions.DummyClass ; public static final String NAME",
			"fr.midetia.matchers.assertions.DummyClass ; final static public String NAME",
			"fr.midetia.matchers.assertions.DummyClass ; private ArrayList<Integer> x",
			"fr.midetia.matchers.assertions.DummyClass ; private int y",
			"fr.midetia.matchers.assertions.DummyClass ; Date[] z",
			"fr.midetia.matchers.assertions.DummyClass ; protected Double t",
			"java.util.ArrayList ; private int size",
			"java.util.ArrayList ; Object[] elementData",
	})
	void declaresField(String nameWithPackage, String expected) throws ClassNotFoundException {
		// NAME is matched both as "public static final" and as "final static public", and private
		// or package-private fields of ArrayList are accepted, so non-public declared fields are
		// searched too.
		TypeAssertions.assertThat(infoOf(nameWithPackage)).declaresField(expected);
	}

	// ----- Check constructors

	@ParameterizedTest(name = "[{index}] {0} should declare constructor {1}")
	@CsvSource(delimiter = ';', value = {
			"fr.midetia.matchers.assertions.DummyClass ; public DummyClass()",
			"fr.midetia.matchers.assertions.DummyClass ; protected DummyClass(int)",
			"fr.midetia.matchers.assertions.DummyClass ; public DummyClass(ArrayList<Integer>, int)",
			"fr.midetia.matchers.assertions.DummyClass ; DummyClass(int, double, long)",
			"java.util.ArrayList ; public ArrayList()",
			"java.util.ArrayList ; public ArrayList(int)",
			"java.util.ArrayList ; public ArrayList(Collection<? extends E>)",
	})
	void declaresConstructor(String nameWithPackage, String expected) throws ClassNotFoundException {
		// Constructor parameters are written as types only, without names, and generic types keep
		// their wildcards, as in Collection<? extends E>.
		TypeAssertions.assertThat(infoOf(nameWithPackage)).declaresConstructor(expected);
	}

	// ----- Check methods

	@ParameterizedTest(name = "[{index}] {0} should declare method {1}")
	@CsvSource(delimiter = ';', value = {
			"fr.midetia.matchers.assertions.DummyClass ; public boolean equals(Object)",
			"fr.midetia.matchers.assertions.DummyClass ; public static String getName()",
			"fr.midetia.matchers.assertions.DummyClass ; ArrayList<Integer> getX()",
			"fr.midetia.matchers.assertions.DummyClass ; protected int getY()",
			"fr.midetia.matchers.assertions.DummyClass ; final private int getY(boolean)",
			"fr.midetia.matchers.assertions.DummyClass ; public Date[] getZ()",
			"fr.midetia.matchers.assertions.DummyClass ; public int hashCode()",
			"fr.midetia.matchers.assertions.DummyClass ; final protected static void pass()",
			"java.util.ArrayList ; public E get(int)",
	})
	void declaresMethod(String nameWithPackage, String expected) throws ClassNotFoundException {
		// Return types may be generic, an array or a type variable (E for ArrayList.get), and any
		// mix of modifiers in any order is expected to match, as in "final protected static void
		// pass()".
		TypeAssertions.assertThat(infoOf(nameWithPackage)).declaresMethod(expected);
	}

	/**
	 * Text that the declaration patterns cannot split is reported with the type's declaration.
	 */
	@Test
	void badlyFormedDeclarations() throws ClassNotFoundException {
		// Each malformed string lacks part of its form: "x" has no type, "public DummyClass" no
		// parentheses, "getX()" no return type, and "extend Object" a misspelt keyword. Each
		// message repeats the input after the kind of declaration.
		TypeInfo info = infoOf("fr.midetia.matchers.assertions.DummyClass");
		assertThatThrownBy(() -> TypeAssertions.assertThat(info).declaresField("x"))
				.hasMessageContaining("Expecting actual:\n  class DummyClass\nBadly formed field declaration: x");
		assertThatThrownBy(() -> TypeAssertions.assertThat(info).declaresConstructor("public DummyClass"))
				.hasMessageContaining("Badly formed constructor declaration: public DummyClass");
		assertThatThrownBy(() -> TypeAssertions.assertThat(info).declaresMethod("getX()"))
				.hasMessageContaining("Badly formed method declaration: getX()");
		assertThatThrownBy(() -> TypeAssertions.assertThat(info).extendsImplements("extend Object"))
				.hasMessageContaining("Badly formed extends implements declaration: extend Object");
		// For the interface List the message reads "Badly formed extends declaration", not the
		// extends-implements wording used for a class, so the two kinds of type are parsed
		// separately.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf("java.util.List")).extendsImplements("extnds Collection<E>"))
				.hasMessageContaining("Badly formed extends declaration: extnds Collection<E>");
	}

	// ----- Check visibilities of all members

	/**
	 * String's static fields are not private, but only instance fields count; DummyClass has a
	 * protected field, a protected constructor and non-public methods.
	 */
	@Test
	void hasOnlyPublicOrPrivateMembers() throws ClassNotFoundException {
		TypeAssertions.assertThat(infoOf("java.lang.String")).hasOnlyPrivateAttributes();
		TypeInfo info = infoOf("fr.midetia.matchers.assertions.DummyClass");
		// Each failure is matched only on the phrase that names the required visibility, so the
		// member that broke the rule is not fixed by the test.
		assertThatThrownBy(() -> TypeAssertions.assertThat(info).hasOnlyPrivateAttributes())
				.hasMessageContaining("to have visibility private");
		assertThatThrownBy(() -> TypeAssertions.assertThat(info).hasOnlyPublicConstructors())
				.hasMessageContaining("to have visibility public");
		assertThatThrownBy(() -> TypeAssertions.assertThat(info).hasOnlyPublicMethods())
				.hasMessageContaining("to have visibility public");
	}
}
