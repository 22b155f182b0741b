/*
 * Checks a reflected Method against expected return types, modifiers and visibility, as
 * AssertJ-style assertions that callers reach through one static instance. Apart from an early
 * return for a blank modifier list, each check first fails on a null method through AssertJ's
 * Objects. It then summarizes the method with MethodInfo and compares one of its fields with the
 * expected string. On a mismatch it throws the AssertionError that Failures builds from an error
 * factory, and that error reports the method's declaration.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.assertions.errors.ShouldHaveModifier;
import fr.midetia.matchers.assertions.errors.ShouldHaveVisibility;
import fr.midetia.matchers.assertions.errors.ShouldReturn;
import fr.midetia.matchers.utils.MethodInfo;

import java.lang.reflect.Method;

import org.assertj.core.api.AssertionInfo;
import org.assertj.core.internal.Failures;
import org.assertj.core.internal.Objects;
import org.assertj.core.util.Arrays;

@SuppressWarnings("java:S5936")
public class Methods {
    /**
     * Single shared instance handed out by instance(); the checks use only the two helper fields
     * below.
     */
    private static final Methods INSTANCE = new Methods();

    public static Methods instance() {
        return INSTANCE;
    }

    /**
     * Null checks and the creation of AssertionErrors are delegated to these AssertJ singletons.
     */
    Objects objects = Objects.instance();
    Failures failures = Failures.instance();


    /*
     * Assertions
     */
    public void assertHasReturnType(AssertionInfo info, Method actual, String expected) {
        this.objects.assertNotNull(info, actual);
        final MethodInfo actualInfo = MethodInfo.info(actual);
        // Plain string equality: the expected text must match MethodInfo's rendering of the return
        // type character for character.
        if (!actualInfo.returns.equals(expected))
            throw this.failures.failure(info, ShouldReturn.shouldReturn(actualInfo.declaration, expected));
    }

    public void assertHasReturnTypeIn(AssertionInfo info, Method actual, String expected) {
        this.objects.assertNotNull(info, actual);
        final MethodInfo actualInfo = MethodInfo.info(actual);
        // The list is split on a comma followed by at least one whitespace, so "int, long" gives
        // two entries but "int,long" stays one entry; the return type must then equal one entry
        // exactly.
        String[] expectedReturnTypes = expected.split(",\\s+");
        if (!Arrays.asList(expectedReturnTypes).contains(actualInfo.returns))
            throw this.failures.failure(info, ShouldReturn.shouldReturnIn(actualInfo.declaration, expectedReturnTypes));
    }

    public void assertHasAllModifiersOf(AssertionInfo info, Method actual, String expected) {
        // A null or blank expectation asserts nothing and returns before the null check, so even a
        // null method passes here.
        if (expected == null || expected.isBlank()) return;
        this.objects.assertNotNull(info, actual);
        final MethodInfo actualInfo = MethodInfo.info(actual);
        // Modifiers are separated by whitespace and their order is free; extra actual modifiers
        // are allowed, so expecting "static" on a public static method passes.
        String[] expectedMods = expected.split("\\s+");
        if (!actualInfo.mods.containsAll(Arrays.asList(expectedMods)))
            throw this.failures.failure(info, ShouldHaveModifier.shouldHaveAllModifiersOf(actualInfo.declaration, expectedMods));
    }

    public void assertHasExactlyModifiers(AssertionInfo info, Method actual, String expected) {
        // A null or blank expectation means the method must carry no modifier at all.
        if (expected == null || expected.isBlank())
            assertHasNoModifier(info, actual);
        else {
            this.objects.assertNotNull(info, actual);
            final MethodInfo actualInfo = MethodInfo.info(actual);
            String[] expectedMods = expected.split("\\s+");
            // Equal counts plus containment: "public static" against public and static passes,
            // while against public, static and final the size 3 differs from 2 and fails.
            if (actualInfo.mods.size() != expectedMods.length ||
                    !actualInfo.mods.containsAll(Arrays.asList(expectedMods))
            )
                throw this.failures.failure(info, ShouldHaveModifier.shouldHaveExactlyModifiers(actualInfo.declaration, expectedMods));
        }
    }

    public void assertHasNoModifier(AssertionInfo info, Method actual) {
        this.objects.assertNotNull(info, actual);
        final MethodInfo actualInfo = MethodInfo.info(actual);
        if (!actualInfo.mods.isEmpty())
            throw this.failures.failure(info, ShouldHaveModifier.shouldHaveNoModifier(actualInfo.declaration));
    }

    public void assertHasVisibility(AssertionInfo info, Method actual, String expected) {
        this.objects.assertNotNull(info, actual);
        // xVisibility only feeds the failure message, where an empty expectation is written as
        // package-private; the comparison below uses expected as given.
        final String xVisibility = expected.equals("") ? "package-private" : expected;
        final MethodInfo actualInfo = MethodInfo.info(actual);
        if (!actualInfo.visibility.equals(expected))
            throw this.failures.failure(info, ShouldHaveVisibility.shouldHaveVisibility(actualInfo.declaration, xVisibility));
    }

}
