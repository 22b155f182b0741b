package fr.midetia.matchers.assertions.errors;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Simply creates an error message indicating that an assertion that verifies that the expected
 * declaring type equals to the actual declaring type failed.
 *
 */
public class ShouldBeDeclaredAs extends FormattedErrorMessageFactory {

    /**
     * Receives the finished text built by shouldBeDeclaredAs.
     */
    private ShouldBeDeclaredAs(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Simply creates an error message indicating that an assertion that verifies that the expected
     * declaring type equals to the actual declaring type failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected declaring type name in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldBeDeclaredAs(Object actual, String expected) {
        // Expected is put on its own indented line after the colon, so a long declaration stays
        // readable.
        String msg = String.format(
            FORMAT_PREFIX + "to be declared as:%n  %s",
            actual, expected);

        return new ShouldBeDeclaredAs(msg);
    }
}
