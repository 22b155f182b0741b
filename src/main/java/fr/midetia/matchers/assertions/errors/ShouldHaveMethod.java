package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that an assertion that verifies that the actual methods have all
 * the formerly expected method failed.
 *
 */
public class ShouldHaveMethod extends MultiItemErrorMessageFactory {

    /**
     * The singular label is used by the one-name and "none" messages. The plural label is used by
     * the list and count messages.
     */
    private final static String SINGULAR_ITEM_LABEL = "method";

    private final static String PLURAL_ITEMS_LABEL = "methods";

    /**
     * Instances are created only through the base class helpers.
     */
    private ShouldHaveMethod(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods have all
     * the formerly expected method failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected method name in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveMethod(Object actual, String expected) {
        // For example, "run()" gives "to have method run()".
        return shouldHaveItem(SINGULAR_ITEM_LABEL, actual, expected);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods have at least
     * one of the methods in the general formerly expected method failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected method names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAnyMethodOf(Object actual, String[] expected) {
        // Names are comma-joined on their own line, for example "run(), stop()".
        return shouldHaveAnyItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods have at least
     * one of the methods in the general formerly expected method failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected method names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAnyMethodOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveAnyItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods have all the
     * methods in the given general formerly expected method failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected method names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAllMethodsOf(Object actual, String[] expected) {
        // For example, {"a()", "b()"} gives "to have all of these methods:" and then "  a(), b()".
        return shouldHaveAllItemsOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods have all the
     * methods in the given general formerly expected method failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected method names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAllMethodsOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveAllItemsOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods have exactly
     * the given methods failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected method names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveExactlyMethods(Object actual, String[] expected) {
        // Only the quantifier "exactly these" differs from the "all of" message.
        return shouldHaveExactlyItems(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods have exactly
     * the given methods failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected method names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveExactlyMethods(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveExactlyItems(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods do not have a method
     * failed.
     *
     * @param actual the actual value in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveNoMethod(Object actual) {
        // The message reads "not to have any method".
        return shouldHaveNoItem(SINGULAR_ITEM_LABEL, actual);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param count  the expected number of methods in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveMethodCount(Object actual, int count) {
        // The plural label is used for every count, for example "to have 1 methods".
        return shouldHaveItemCount(PLURAL_ITEMS_LABEL, actual, count);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods count is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param min    the (included) minimal number of methods in failed assertion.
     * @param max    the (included) maximal number of methods in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveMethodCountBetween(Object actual, int min, int max) {
        // The bounds are inclusive. For example, 0 and 2 give "to have 0 to 2 methods".
        return shouldHaveItemCountBetween(PLURAL_ITEMS_LABEL, actual, min, max);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual methods count is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param min    the (included) minimal number of methods in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveMethodCountGE(Object actual, int min) {
        // For example, 2 gives "to have 2 or more methods".
        return shouldHaveItemCountGE(PLURAL_ITEMS_LABEL, actual, min);
    }
}
