package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that an assertion that verifies that the actual class extends an expected
 * class or one of the actual classes extends one of the expected classes failed.
 *
 */
public class ShouldExtendClass extends UniqueItemErrorMessageFactory {

    /**
     * The verb and the labels are combined by the base class into "to extend class X" or "to
     * extend one of these classes".
     */
    private final static String ACTION_LABEL = "extend";

    private final static String SINGULAR_ITEM_LABEL = "class";

    private final static String PLURAL_ITEMS_LABEL = "classes";

    /**
     * Instances are created only by the base class helpers this class calls, not directly.
     */
    private ShouldExtendClass(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual class extends an expected
     * class failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected class name in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldExtendClass(Object actual, String expected) {
        // Uses the singular label, so a single name reads "to extend class X".
        return shouldDoWithItem(ACTION_LABEL, SINGULAR_ITEM_LABEL, actual, expected);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that at least one of the actual classes
     * extends one of the expected classes failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected class names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldExtendClassIn(Object actual, String[] expected) {
        // Uses the plural label and comma-joined names, for example "A, B".
        return shouldDoWithOneItemOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that at least one of the actual classes
     * extends one of the expected classes failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected class names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldExtendClassIn(Object actual, Collection<String> expected) {
        // Same message as the array overload. The names follow the collection's iteration order.
        return shouldDoWithOneItemOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }
}
