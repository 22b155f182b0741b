package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that an assertion that verifies that the actual fields have a field
 * failed.
 *
 */
public class ShouldHaveField extends MultiItemErrorMessageFactory {

    /**
     * The singular label is used by the one-name and "none" messages. The plural label is used by
     * the list and count messages.
     */
    private final static String SINGULAR_ITEM_LABEL = "field";

    private final static String PLURAL_ITEMS_LABEL = "fields";

    /**
     * Instances are created only through the base class helpers.
     */
    private ShouldHaveField(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields have the formerly
     * expected field failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected field name in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveField(Object actual, String expected) {
        // For example, "id" gives "to have field id".
        return shouldHaveItem(SINGULAR_ITEM_LABEL, actual, expected);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields have at least one of
     * the expected fields failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected field names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAnyFieldOf(Object actual, String[] expected) {
        // Names are comma-joined on their own line, for example "id, name".
        return shouldHaveAnyItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields have at least one of
     * the expected fields failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected field names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAnyFieldOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveAnyItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields have all the
     * given expected fields failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected field names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAllFieldsOf(Object actual, String[] expected) {
        // For example, {"id", "name"} gives "to have all of these fields:" and then "  id, name".
        return shouldHaveAllItemsOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields have all the
     * given expected fields failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected field names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAllFieldsOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveAllItemsOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields have exactly
     * the given fields failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected field names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveExactlyFields(Object actual, String[] expected) {
        // Only the quantifier "exactly these" differs from the "all of" message.
        return shouldHaveExactlyItems(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields have exactly
     * the given fields failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected field names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveExactlyFields(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldHaveExactlyItems(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields do not have a field
     * failed.
     *
     * @param actual the actual value in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveNoField(Object actual) {
        // The message reads "not to have any field".
        return shouldHaveNoItem(SINGULAR_ITEM_LABEL, actual);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param count  the expected number of fields in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveFieldCount(Object actual, int count) {
        // The plural label is used for every count, for example "to have 0 fields".
        return shouldHaveItemCount(PLURAL_ITEMS_LABEL, actual, count);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields count is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param min    the (included) minimal number of fields in failed assertion.
     * @param max    the (included) maximal number of fields in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveFieldCountBetween(Object actual, int min, int max) {
        // The bounds are inclusive. For example, 2 and 5 give "to have 2 to 5 fields".
        return shouldHaveItemCountBetween(PLURAL_ITEMS_LABEL, actual, min, max);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual fields count is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param min    the (included) minimal number of fields in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveFieldCountGE(Object actual, int min) {
        // For example, 3 gives "to have 3 or more fields".
        return shouldHaveItemCountGE(PLURAL_ITEMS_LABEL, actual, min);
    }
}
