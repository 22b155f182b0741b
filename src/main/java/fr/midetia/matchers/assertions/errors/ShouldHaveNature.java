package fr.midetia.matchers.assertions.errors;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that an assertion that verifies that the actual type has a nature failed.
 *
 */
public class ShouldHaveNature extends FormattedErrorMessageFactory {

    /**
     * Receives the finished text built by shouldHaveNature.
     */
    private ShouldHaveNature(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual type has a nature failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected type name or nature in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveNature(Object actual, String expected) {
        String msg = null;

        // The article depends only on the first character, checked against lowercase a, e, i, o, u
        // and y. For example, "interface" gives "an" and "class" gives "a". An uppercase initial
        // always gets "a". An empty expected throws StringIndexOutOfBoundsException, and a null
        // one throws NullPointerException.
        if (expected.substring(0, 1).matches("[aeiouy]")) {
            msg = String.format(
                FORMAT_PREFIX + "to be an %s",
                actual, expected);
        } else {
            // Every first character that is not a lowercase vowel or y, including digits and
            // symbols, takes "a".
            msg = String.format(
                FORMAT_PREFIX + "to be a %s",
                actual, expected);
        }

        return new ShouldHaveNature(msg);
    }
}
