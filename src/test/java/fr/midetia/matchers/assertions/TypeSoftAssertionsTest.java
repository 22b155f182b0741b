/*
 * Checks that TypeSoftAssertions gathers failures instead of throwing at the first one. Each test
 * runs several failing assertions on DummyClass, then calls assertAll and inspects the resulting
 * MultipleFailuresError for the number, order and bracketed description of the failures. The cases
 * cover separate assertThat calls, a single long chain, a chain that steps from the type to one of
 * its fields, the static assertSoftly entry point, and AssertJ's own File assertions.
 */
package fr.midetia.matchers.assertions;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.catchThrowable;

import fr.midetia.matchers.utils.TypeInfo;

import java.io.File;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;
import org.opentest4j.MultipleFailuresError;

public class TypeSoftAssertionsTest {

    private TypeInfo typeInfo;
    private TypeSoftAssertions softly;

    /**
     * A new instance per test is required because soft assertions accumulate errors; a shared one
     * would carry failures from one test into the next.
     */
    @BeforeEach
    void setup() {
        typeInfo = TypeInfo.info(DummyClass.class);
        softly = new TypeSoftAssertions();
    }

    /**
     * Never run; kept to read the collected failure message by hand: nothing here catches the
     * error from assertAll, so the test fails on purpose when enabled.
     */
    @Disabled @Test
    void lookAtException() {
        softly
                .assertThat(typeInfo)
                .as("field count")
                .hasFieldCount(42)
                .field("NAME")
                .as("type")
                .hasType("String")
                .as("visibility")
                .hasVisibility("public");

        softly.assertAll();
    }

    @Test
    void testUnchainedTypeAssertions() {
        // Each line starts a new chain from the same TypeInfo, and all three counts are expected
        // to differ from 42, giving three separate failures.
        softly.assertThat(typeInfo).as("field count").hasFieldCount(42);
        softly.assertThat(typeInfo).as("constructor count").hasConstructorCount(42);
        softly.assertThat(typeInfo).as("method count").hasMethodCount(42);

        // assertAll throws the collected errors as one error whose message numbers them "--
        // failure N --" in the order they were recorded, each followed by its as() description in
        // brackets.
        Throwable exception = catchThrowable(() -> softly.assertAll());
        assertThat(exception)
                .isInstanceOf(MultipleFailuresError.class)
                .hasMessageContaining("-- failure 1 --\n[field count]")
                .hasMessageContaining("-- failure 2 --\n[constructor count]")
                .hasMessageContaining("-- failure 3 --\n[method count]");
        MultipleFailuresError mfException = (MultipleFailuresError)exception;
        assertThat(mfException.getFailures()).hasSize(3);
    }

    @Test
    void testChainedTypeAssertions() {
        // A soft proxy does not stop the chain on failure, so the later as()/has... calls still
        // run and record their own failures.
        softly
                .assertThat(typeInfo)
                .as("field count")
                .hasFieldCount(42)
                .as("constructor count")
                .hasConstructorCount(42)
                .as("method count")
                .hasMethodCount(42);

        Throwable exception = catchThrowable(() -> softly.assertAll());
        assertThat(exception)
                .isInstanceOf(MultipleFailuresError.class)
                .hasMessageContaining("-- failure 1 --\n[field count]")
                .hasMessageContaining("-- failure 2 --\n[constructor count]")
                .hasMessageContaining("-- failure 3 --\n[method count]");
        MultipleFailuresError mfException = (MultipleFailuresError)exception;
        assertThat(mfException.getFailures()).hasSize(3);
    }

    @Test
    void testChainedMixedAssertions() {
        // field("NAME") moves from the type assertion to a field assertion, and its type and
        // visibility failures join the same collector as the field count failure.
        softly
                .assertThat(typeInfo)
                .as("field count")
                .hasFieldCount(42)
                .field("NAME")
                .as("type")
                .hasType("int")
                .as("visibility")
                .hasVisibility("private");

        Throwable exception = catchThrowable(() -> softly.assertAll());
        assertThat(exception)
                .isInstanceOf(MultipleFailuresError.class)
                .hasMessageContaining("-- failure 1 --\n[field count]")
                .hasMessageContaining("-- failure 2 --\n[type]")
                .hasMessageContaining("-- failure 3 --\n[visibility]");
        MultipleFailuresError mfException = (MultipleFailuresError)exception;
        assertThat(mfException.getFailures()).hasSize(3);
    }

    @Test
    void testAssertSoftly() {
        // assertSoftly runs assertAll itself once the lambda returns.
        Throwable exception = catchThrowable(() -> TypeSoftAssertions.assertSoftly(soft -> {
            // The lambda parameter is the new instance created by assertSoftly, not the softly
            // field set up before each test.
            soft.assertThat(typeInfo).as("field count").hasFieldCount(42);
            soft.assertThat(typeInfo).as("method count").hasMethodCount(42);
        }));
        assertThat(exception).isInstanceOf(MultipleFailuresError.class);
        assertThat(((MultipleFailuresError)exception).getFailures()).hasSize(2);
    }

    @Test
    void testChainedMixedAssertionsFromAssertJCore() {
        // The "exists" step is not among the expected failures, so the test relies on this file
        // being present on the machine that runs it.
        File file = new File("/etc/hosts");
        // AssertJ core assertions are part of the soft assertions too
        softly
                .assertThat(file)
                .as("exists")
                .exists()
                .as("does not")
                .doesNotExist()
                .content()
                .as("content")
                .contains("AssertJ rocks!");

        // Only two failures are expected, so they are numbered 1 and 2 even though they come from
        // the second and third assertions in the chain.
        Throwable exception = catchThrowable(() -> softly.assertAll());
        assertThat(exception)
                .isInstanceOf(MultipleFailuresError.class)
                .hasMessageContaining("-- failure 1 --\n[does not]")
                .hasMessageContaining("-- failure 2 --\n[content]");
        MultipleFailuresError mfException = (MultipleFailuresError)exception;
        assertThat(mfException.getFailures()).hasSize(2);
    }


}
