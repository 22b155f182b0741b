/*
 * Checks a reflected field against an expected type, set of modifiers or visibility given as text.
 * Each check first fails through AssertJ's Objects when the field is null, then builds a FieldInfo
 * and compares its type, mods or visibility string with the expected text. On a mismatch, Failures
 * turns the matching message factory and the caller's AssertionInfo into the error that is thrown.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.assertions.errors.ShouldHaveModifier;
import fr.midetia.matchers.assertions.errors.ShouldHaveType;
import fr.midetia.matchers.assertions.errors.ShouldHaveVisibility;
import fr.midetia.matchers.assertions.errors.ShouldSubtype;
import fr.midetia.matchers.utils.FieldInfo;

import java.lang.reflect.Field;
import java.util.Map;

import org.assertj.core.api.AssertionInfo;
import org.assertj.core.internal.Failures;
import org.assertj.core.internal.Objects;
import org.assertj.core.util.Arrays;

/**
 * Stateless singleton holding the checks behind field assertions; every message quotes the
 * field's declaration.
 */
public class Fields {

	/**
	 * Created eagerly, and instance() always returns this same object, so callers share its two
	 * helper fields.
	 */
	private static final Fields INSTANCE = new Fields();

	public static Fields instance() { return INSTANCE; }

	/**
	 * Wrapper type of each primitive type, by name.
	 */
	private static final Map<String, String> WRAPPERS = Map.of(
			"byte", "Byte", "short", "Short", "int", "Integer", "long", "Long",
			"float", "Float", "double", "Double", "char", "Character", "boolean", "Boolean");

	/**
	 * AssertJ helpers: objects reports a null field as a failure before FieldInfo is touched, and
	 * failures builds the thrown error from the message factory and the AssertionInfo description.
	 */
	Objects objects = Objects.instance();
	Failures failures = Failures.instance();


	public void assertHasType(AssertionInfo info, Field actual, String expected) {
		objects.assertNotNull(info, actual);
		FieldInfo actualInfo = FieldInfo.info(actual);
		// The comparison is on text, not on Class objects, so expected must match FieldInfo's
		// spelling of the type character for character.
		if (!actualInfo.type.equals(expected)) {
			throw failures.failure(info, ShouldHaveType.shouldHaveType(actualInfo.declaration, expected));
		}
	}

	public void assertHasTypeIn(AssertionInfo info, Field actual, String expected) {
		objects.assertNotNull(info, actual);
		FieldInfo actualInfo = FieldInfo.info(actual);
		// Expected types are separated by a comma and at least one whitespace, as in
		// Methods.assertHasReturnTypeIn.
		String[] expectedTypes = expected.split(",\\s+");
		// Example: "int, long" splits to [int, long] and a long field passes, while "int,long"
		// stays one element and matches neither.
		if (!Arrays.asList(expectedTypes).contains(actualInfo.type)) {
			throw failures.failure(info, ShouldHaveType.shouldHaveTypeIn(actualInfo.declaration, expectedTypes));
		}
	}

	/**
	 * The expected primitive name also accepts its wrapper: "int" takes int or Integer.
	 */
	public void assertHasPrimitiveOrWrapperType(AssertionInfo info, Field actual, String expected) {
		objects.assertNotNull(info, actual);
		FieldInfo actualInfo = FieldInfo.info(actual);
		// Example: "int" gives {int, Integer}; for a name not in WRAPPERS the second entry is
		// null, so only the exact name can match.
		String[] expectedTypes = { expected, WRAPPERS.get(expected) };
		if (!Arrays.asList(expectedTypes).contains(actualInfo.type)) {
			throw failures.failure(info, ShouldHaveType.shouldHaveTypeIn(actualInfo.declaration, expectedTypes));
		}
	}

	public void assertHasTypeSubtyping(AssertionInfo info, Field actual, Class<?> expected) {
		objects.assertNotNull(info, actual);
		FieldInfo actualInfo = FieldInfo.info(actual);
		// Uses the field's raw Class, not FieldInfo's text, so type arguments play no part: a
		// List<String> field passes for Collection.class, and an int field passes only for
		// int.class.
		if (!expected.isAssignableFrom(actual.getType())) {
			throw failures.failure(info, ShouldSubtype.shouldSubtype(actualInfo.declaration, expected.getSimpleName()));
		}
	}

	public void assertHasAllModifiersOf(AssertionInfo info, Field actual, String expected) {
		// A null or blank expected list asks for nothing, as in Methods.
		if (expected == null || expected.isBlank()) return;
		objects.assertNotNull(info, actual);
		FieldInfo actualInfo = FieldInfo.info(actual);
		String[] expectedMods = expected.split("\\s+");
		// Order and extra modifiers are free: "static final" passes for a field whose mods are
		// public, static and final.
		if (!actualInfo.mods.containsAll(Arrays.asList(expectedMods))) {
			throw failures.failure(info, ShouldHaveModifier.shouldHaveAllModifiersOf(actualInfo.declaration, expectedMods));
		}
	}

	/**
	 * Blank or null expected means the field must have no modifier at all.
	 */
	public void assertHasExactlyModifiers(AssertionInfo info, Field actual, String expected) {
		if (expected == null || expected.isBlank()) {
			assertHasNoModifier(info, actual);
		} else {
			objects.assertNotNull(info, actual);
			FieldInfo actualInfo = FieldInfo.info(actual);
			String[] expectedMods = expected.split("\\s+");
			// The size check rejects actual modifiers beyond the expected ones, which containsAll
			// alone would let through; order still does not matter.
			if (actualInfo.mods.size() != expectedMods.length || !actualInfo.mods.containsAll(Arrays.asList(expectedMods))) {
				throw failures.failure(info, ShouldHaveModifier.shouldHaveExactlyModifiers(actualInfo.declaration, expectedMods));
			}
		}
	}

	public void assertHasNoModifier(AssertionInfo info, Field actual) {
		objects.assertNotNull(info, actual);
		FieldInfo actualInfo = FieldInfo.info(actual);
		if (!actualInfo.mods.isEmpty()) {
			throw failures.failure(info, ShouldHaveModifier.shouldHaveNoModifier(actualInfo.declaration));
		}
	}

	public void assertHasVisibility(AssertionInfo info, Field actual, String expected) {
		objects.assertNotNull(info, actual);
		// An empty expected visibility reads "package-private" in the failure message.
		String xVisibility = expected.equals("") ? "package-private" : expected;
		FieldInfo actualInfo = FieldInfo.info(actual);
		// The comparison uses expected itself, not the display text, so a caller must pass the
		// empty string to match package access.
		if (!actualInfo.visibility.equals(expected)) {
			throw failures.failure(info, ShouldHaveVisibility.shouldHaveVisibility(actualInfo.declaration, xVisibility));
		}
	}

}
