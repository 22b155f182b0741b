package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that an assertion that verifies that the actual type is an expected type
 * or that the actual type is in a general expected type failed.
 *
 */
public class ShouldHaveType extends UniqueItemErrorMessageFactory {

    /**
     * The singular label is used when one type is expected. The plural label is used for lists of
     * types.
     */
    private final static String SINGULAR_ITEM_LABEL = "type";

    private final static String PLURAL_ITEMS_LABEL = "types";

    /**
     * Instances are created only through the base class helpers.
     */
    private ShouldHaveType(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual type is an expected type
     * failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected type name in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveType(Object actual, String expected) {
        // Uses the singular label for a single expected type name.
        return shouldBeItem(SINGULAR_ITEM_LABEL, actual, expected);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual type is in the general
     * expected type failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected type names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveTypeIn(Object actual, String[] expected) {
        // Names are comma-joined, for example "A, B", under the plural label "types".
        return shouldHaveOneItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual type is in the general
     * expected type failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected type names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveTypeIn(Object actual, Collection<String> expected) {
        // Same message as the array overload. The names follow the collection's iteration order.
        return shouldHaveOneItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }
}
