package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that an assertion that verifies that the actual constructors have all
 * the formerly expected constructor failed.
 *
 */
public class ShouldHaveConstructor extends MultiItemErrorMessageFactory {

    /**
     * The singular label is used by the one-name and "none" messages. The plural label is used by
     * the list and count messages.
     */
    private final static String SINGULAR_ITEM_LABEL = "constructor";

    private final static String PLURAL_ITEMS_LABEL = "constructors";

    /**
     * Instances are created only through the base class helpers.
     */
    private ShouldHaveConstructor(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors have all
     * the formerly expected constructor failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected constructor name in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveConstructor(Object actual, String expected) {
        // For example, "Foo(int)" gives "to have constructor Foo(int)".
        return shouldHaveItem(SINGULAR_ITEM_LABEL, actual, expected);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors have at least
     * one of the constructors in the general formerly expected constructor failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected constructor names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAnyConstructorOf(Object actual, String[] expected) {
        // Names are comma-joined on their own line, for example "Foo(), Foo(int)".
        return shouldHaveAnyItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors have at least
     * one of the constructors in the general formerly expected constructor failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected constructor names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAnyConstructorOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveAnyItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors have all the
     * constructors in the given general formerly expected constructor failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected constructor names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAllConstructorsOf(Object actual, String[] expected) {
        // For example, {"A()", "B()"} gives "to have all of these constructors:" and then "  A(),
        // B()".
        return shouldHaveAllItemsOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors have all the
     * constructors in the given general formerly expected constructor failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected constructor names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAllConstructorsOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveAllItemsOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors have exactly
     * the given constructors failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected constructor names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveExactlyConstructors(Object actual, String[] expected) {
        // Only the quantifier "exactly these" differs from the "all of" message.
        return shouldHaveExactlyItems(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors have exactly
     * the given constructors failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected constructor names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveExactlyConstructors(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveExactlyItems(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors do not have
     * a constructor failed.
     *
     * @param actual the actual value in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveNoConstructor(Object actual) {
        // The message reads "not to have any constructor".
        return shouldHaveNoItem(SINGULAR_ITEM_LABEL, actual);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param count  the expected number of constructors in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveConstructorCount(Object actual, int count) {
        // The plural label is used even for a count of 1, giving "to have 1 constructors".
        return shouldHaveItemCount(PLURAL_ITEMS_LABEL, actual, count);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors count is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param min    the (included) minimal number of constructors in failed assertion.
     * @param max    the (included) maximal number of constructors in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveConstructorCountBetween(Object actual, int min, int max) {
        // Both bounds are inclusive and are printed as given. For example, 1 and 2 give "to have 1
        // to 2 constructors".
        return shouldHaveItemCountBetween(PLURAL_ITEMS_LABEL, actual, min, max);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual constructors count is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param min    the (included) minimal number of constructors in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveConstructorCountGE(Object actual, int min) {
        // For example, 1 gives "to have 1 or more constructors".
        return shouldHaveItemCountGE(PLURAL_ITEMS_LABEL, actual, min);
    }
}
