/*
 * Expects the subtyping assertions of TypeAssertions to throw AssertionError for JDK classes and
 * the Dummy fixtures. Most messages must show "Expecting actual:" with declarationWithSupertypes,
 * then the unmet expectation; list checks repeat the expected list on the next line, indented by
 * two spaces. Checks that apply only to interfaces fail on a class with "to be an interface" and
 * show the plain declaration instead. The last test covers a type name that cannot be loaded.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

public class TypeAssertSubtypingFailuresTest {

	private TypeInfo infoOf(String classNameWithPackage) throws ClassNotFoundException {
		return TypeInfo.info(ReflectionUtils.forName(classNameWithPackage));
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ extend {1}")
	@CsvSource(delimiter = ';', value = {
			"java.lang.Object ; String",
			"java.lang.String ; String",
			"java.util.ArrayList ; Object",
	})
	void extendsClass(String nameWithPackage, String expected) throws ClassNotFoundException {
		// ArrayList reaches Object only through AbstractList, yet extending Object is expected to
		// fail, so only the direct superclass counts; String does not extend itself either.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsClass(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("to extend class " + expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ extend any class of {1}")
	@CsvSource(delimiter = ';', value = {
			"java.lang.String ; String, ArrayList",
			"java.util.ArrayList ; Object, List, LinkedList",
	})
	void extendsClassIn(String nameWithPackage, String expected) throws ClassNotFoundException {
		// None of the listed classes is the direct superclass: String's is Object, and ArrayList's
		// is AbstractList, which no row lists.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsClassIn(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("to extend one of these classes:\n"
						+ "  " + expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ implement some of the interfaces of {1}")
	@CsvSource(delimiter = ';', value = {
			"java.util.ArrayList ; List<E>, Serializable, Map<K,V>",
			"fr.midetia.matchers.assertions.DummyClass ; Cloneable, Serializable",
	})
	void implementsAllInterfacesOf(String nameWithPackage, String expected) throws ClassNotFoundException {
		// ArrayList has List<E> and Serializable but not Map<K,V>, and DummyClass has Cloneable
		// but not Serializable, so a single missing interface fails the whole check.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).implementsAllInterfacesOf(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("to implement all of these interfaces:\n"
						+ "  " + expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ implement exactly {1}")
	@CsvSource(delimiter = ';', value = {
			"java.lang.String ; CharSequence, Comparable<String>",
			"java.lang.Math ; Serializable",
			"fr.midetia.matchers.assertions.DummyClass ; RandomAccess",
			"fr.midetia.matchers.assertions.DummierClass ; Serializable, Cloneable",
	})
	void implementsExactlyInterfaces(String nameWithPackage, String expected) throws ClassNotFoundException {
		// An exact match fails on any subset or superset: String also implements Serializable,
		// Math implements none, DummyClass has Cloneable besides RandomAccess, and DummierClass
		// has only Serializable.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).implementsExactlyInterfaces(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("to implement exactly these interfaces:\n"
						+ "  " + expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should implement _some_ interface")
	@CsvSource(delimiter = ';', value = {
			"java.util.ArrayList",
			"fr.midetia.matchers.assertions.DummyClass",
	})
	void implementsNoInterface(String nameWithPackage) throws ClassNotFoundException {
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).implementsNoInterface())
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("not to implement any interface");
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ extend some interfaces of {1}")
	@CsvSource(delimiter = ';', value = {
			"java.util.ArrayList ; List<E>",
			"java.lang.Math ; ''",
	})
	void rejectMultipleExtendForClasses(String nameWithPackage, String expected) throws ClassNotFoundException {
		// On a class, all three interface-extension checks are expected to fail with "to be an
		// interface"; Math with an empty list shows that even an empty expectation fails on a
		// class.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsAllInterfacesOf(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declaration)
				.hasMessageContaining("to be an interface");
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsExactlyInterfaces(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declaration)
				.hasMessageContaining("to be an interface");
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsNoInterface())
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declaration)
				.hasMessageContaining("to be an interface");
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ extend some of the interfaces of {1}")
	@CsvSource(delimiter = ';', value = {
			"java.util.List ; Collection<E>, DummyInterface",
			"java.util.List ; Collection<E>, DummyInterface",
			"fr.midetia.matchers.assertions.DummyInterface ; Cloneable, Serializable",
	})
	void extendsAllInterfacesOf(String nameWithPackage, String expected) throws ClassNotFoundException {
		// List extends Collection but not DummyInterface, and DummyInterface has Cloneable but not
		// Serializable, so a single missing super-interface fails the check.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsAllInterfacesOf(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("to extend all of these interfaces:\n"
						+ "  " + expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ extend exactly {1}")
	@CsvSource(delimiter = ';', value = {
			"java.util.List ; Collection<E>, Iterable<E>",
			"java.util.List ; Collection<E>, Map<K,V>",
			"fr.midetia.matchers.assertions.DummyInterface ; RandomAccess",
			"fr.midetia.matchers.assertions.DummyInterface ; RandomAccess, Cloneable, Serializable",
	})
	void extendsExactlyInterfaces(String nameWithPackage, String expected) throws ClassNotFoundException {
		// List reaches Iterable only through Collection, so listing it beside Collection is
		// expected to fail and only direct super-interfaces count; DummyInterface's two
		// super-interfaces make one too few and three too many.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsExactlyInterfaces(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("to extend exactly these interfaces:\n"
						+ "  " + expected);
	}

	@ParameterizedTest(name = "[{index}] {0} should implement _some_ interface")
	@CsvSource(delimiter = ';', value = {
			"java.util.List",
			"java.util.Collection",
			"fr.midetia.matchers.assertions.DummyInterface",
	})
	void extendsNoInterface(String nameWithPackage) throws ClassNotFoundException {
		// Each of these interfaces extends at least one other: Collection extends Iterable, List
		// extends Collection, and DummyInterface extends Cloneable and RandomAccess.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).extendsNoInterface())
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("not to extend any interface");
	}

	@ParameterizedTest(name = "[{index}] {0} should _not_ subtype any type of {1}")
	@CsvSource(delimiter = ';', value = {
			"java.util.Collection ; java.util.List",
			"java.util.Collection ; java.lang.String",
			"java.util.Date ; java.util.List",
			"java.util.Date ; java.lang.String",
	})
	void subtypes(String nameWithPackage, String expected) throws ClassNotFoundException {
		// Names here are fully qualified and the check is directional: Collection is a supertype
		// of List, not a subtype, so it fails just as the unrelated Date does.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf(nameWithPackage)).subtypes(expected))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Expecting actual:\n"
						+ "  " + infoOf(nameWithPackage).declarationWithSupertypes)
				.hasMessageContaining("to subtype type " + expected);
	}

	/**
	 * A simple name cannot be loaded, and is reported as such.
	 */
	@Test
	void subtypesUnknownName() throws ClassNotFoundException {
		// The expected failure is an AssertionError carrying the resolution message, not a
		// ClassNotFoundException from the lookup of the simple name.
		assertThatThrownBy(() -> TypeAssertions.assertThat(infoOf("java.lang.String")).subtypes("Object"))
				.isInstanceOf(AssertionError.class)
				.hasMessageContaining("Could not resolve type Object");
	}
}
