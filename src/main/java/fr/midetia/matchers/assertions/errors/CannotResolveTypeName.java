package fr.midetia.matchers.assertions.errors;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that the type name could not be resolved to a valid fully qualified name.
 *
 */
public class CannotResolveTypeName extends FormattedErrorMessageFactory {

    private CannotResolveTypeName(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that the type name could not be resolved to a valid fully qualified name.
     *
     * @param actual the actual value in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory cannotResolveTypeName(Object actual) {
        // The name is placed after "type" in a single sentence, with no "Expecting actual" prefix,
        // unlike the other factories in this package.
        String msg = String.format(
            "Could not resolve type %s; retry after adding package name.",
            actual);

        // The message is fully formatted here, so the private constructor only passes the finished
        // text to the base factory.
        return new CannotResolveTypeName(msg);
    }
}
