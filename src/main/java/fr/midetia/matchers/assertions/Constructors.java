/*
 * Stateless singleton holding the checks behind constructor assertions. On failure it throws an
 * AssertJ failure built with this package's visibility error factory.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.assertions.errors.ShouldHaveVisibility;
import fr.midetia.matchers.utils.ConstructorInfo;

import java.lang.reflect.Constructor;

import org.assertj.core.api.AssertionInfo;
import org.assertj.core.internal.Failures;
import org.assertj.core.internal.Objects;

public class Constructors {

	private static final Constructors INSTANCE = new Constructors();

	public static Constructors instance() { return INSTANCE; }
	
	Objects objects = Objects.instance(); 
	Failures failures = Failures.instance();


	public void assertHasVisibility(AssertionInfo info, Constructor<?> actual, String expected) {
		objects.assertNotNull(info, actual);
		// Null is treated as blank and padding is trimmed, so null, "" and "  " all mean
		// package-private.
		if (expected == null) {
			expected = "";
		} else {
			expected = expected.trim();
		}
		String xVisibility = expected.equals("") ? "package-private" : expected;
		ConstructorInfo actualInfo = ConstructorInfo.info(actual);
		// The comparison uses the trimmed expected; xVisibility only names the visibility in the
		// failure message.
		if (!actualInfo.visibility.equals(expected)) {
			throw failures.failure(info, ShouldHaveVisibility.shouldHaveVisibility(actualInfo.declaration, xVisibility));
		}

	}

}
