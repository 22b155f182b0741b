package fr.midetia.matchers.assertions;

import java.util.function.Consumer;

import org.assertj.core.api.AbstractSoftAssertions;
import org.assertj.core.api.SoftAssertionsProvider;

/**
 * AssertJ's soft-assertion collector, extended with this package's assertThat overloads through
 * the provider interface.
 */
public class TypeSoftAssertions extends AbstractSoftAssertions implements TypeSoftAssertionsProvider {

    /**
     * Runs the given soft assertions on a new instance of <code>{@link TypeSoftAssertions}</code>.
     * @param init the lambda that is used to init {@link TypeSoftAssertions}
     *             (just call the assertThat() methods you need).
     */
    public static void assertSoftly(Consumer<TypeSoftAssertions> init) {
        // AssertJ creates the instance, runs the lambda and calls assertAll afterwards, so every
        // failure is reported together when the lambda returns.
        SoftAssertionsProvider.assertSoftly(TypeSoftAssertions.class, init);
    }
}
