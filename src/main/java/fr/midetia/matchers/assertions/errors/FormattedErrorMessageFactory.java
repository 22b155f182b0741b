package fr.midetia.matchers.assertions.errors;

import org.assertj.core.error.BasicErrorMessageFactory;
import org.assertj.core.error.ErrorMessageFactory;

/**
 * Provides various constants and methods useful to create error messages factories.
 *
 */
public class FormattedErrorMessageFactory extends BasicErrorMessageFactory {

    /**
     * Prefix of all error messages, in format syntax.
     */
    protected static final String FORMAT_PREFIX = "%nExpecting actual:%n  %s%n";

    /**
     * Suffix introducing an indented value on its own line, in format syntax.
     */
    protected static final String FORMAT_SUFFIX = ":%n  %s";

    /**
     * Delimiter to be used when joining various string elements with a space.
     */
    protected static final String SPACE_JOINER = " ";

    /**
     * Delimiter to be used when joining various string elements with a comma.
     */
    protected static final String COMMA_JOINER = ", ";

    /**
     * Takes a message that is already formatted. Subclasses build the text with String.format and
     * pass only the result.
     */
    protected FormattedErrorMessageFactory(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates a simple error message factory.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected value in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldSimply(Object actual, String expected) {
        // FORMAT_PREFIX uses one %s, for actual, so expected fills the trailing %s. For example,
        // actual "Foo" and expected "to be final" give a newline, "Expecting actual:", a newline,
        // "  Foo", a newline, then "to be final".
        String msg = String.format(
            FORMAT_PREFIX + "%s",
            actual, expected);

        return new FormattedErrorMessageFactory(msg);
    }

    /**
     * Creates a new error message factory.
     *
     * @param actual   the actual value in the failed assertion.
     * @param format   the format used to explain the assertion failure.
     * @param elements the elements passed to the format.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory should(Object actual, String format, String... elements) {
        // FORMAT_PREFIX takes actual first. Placeholders in format are filled after it, in the
        // order the arguments are passed.
        Object[] arguments = new Object[elements.length + 1];
        arguments[0] = actual;
        System.arraycopy(elements, 0, arguments, 1, elements.length);
        String msg = String.format(
            FORMAT_PREFIX + format,
            arguments);

        return new FormattedErrorMessageFactory(msg);
    }
}
