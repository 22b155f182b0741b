package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that an assertion that verifies that the actual modifiers have all
 * the formerly expected modifier failed.
 *
 */
public class ShouldHaveModifier extends MultiItemErrorMessageFactory {

    /**
     * Modifier lists are joined with spaces, not commas, throughout this class.
     */
    private static final String SINGULAR_ITEM_LABEL = "modifier";

    private static final String PLURAL_ITEMS_LABEL = "modifiers";

    /**
     * Instances are created only through the base class helpers.
     */
    private ShouldHaveModifier(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers have all
     * the formerly expected modifier failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected modifier name in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveModifier(Object actual, String expected) {
        // For example, "static" gives "to have modifier static".
        return shouldHaveItem(SINGULAR_ITEM_LABEL, actual, expected);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers have at least
     * one of the expected modifiers failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected modifier names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAnyModifierOf(Object actual, String[] expected) {
        // SPACE_JOINER makes the list read like a declaration. For example, {"public", "static"}
        // gives "public static".
        return shouldHaveAnyItemOf(PLURAL_ITEMS_LABEL, actual, expected, SPACE_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers have at least
     * one of the expected modifiers failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected modifier names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAnyModifierOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The words follow the collection's iteration order.
        return shouldHaveAnyItemOf(PLURAL_ITEMS_LABEL, actual, expected, SPACE_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers have all the
     * given expected modifiers failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected modifier names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAllModifiersOf(Object actual, String[] expected) {
        // For example, {"public", "final"} gives "to have all of these modifiers:" and then "
        // public final".
        return shouldHaveAllItemsOf(PLURAL_ITEMS_LABEL, actual, expected, SPACE_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers have all the
     * given expected modifiers failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected modifier names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveAllModifiersOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The words follow the collection's iteration order.
        return shouldHaveAllItemsOf(PLURAL_ITEMS_LABEL, actual, expected, SPACE_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers have exactly
     * the given expected modifiers failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected modifier names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveExactlyModifiers(Object actual, String[] expected) {
        // Only the quantifier "exactly these" differs from the "all of" message.
        return shouldHaveExactlyItems(PLURAL_ITEMS_LABEL, actual, expected, SPACE_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers have exactly
     * the given expected modifiers failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected modifier names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveExactlyModifiers(Object actual, Collection<String> expected) {
        // Same text as the array overload. The words follow the collection's iteration order.
        return shouldHaveExactlyItems(PLURAL_ITEMS_LABEL, actual, expected, SPACE_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers do not have
     * any modifier failed.
     *
     * @param actual the actual value in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveNoModifier(Object actual) {
        // The message reads "not to have any modifier".
        return shouldHaveNoItem(SINGULAR_ITEM_LABEL, actual);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param count  the expected number of modifiers in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveModifierCount(Object actual, int count) {
        // For example, 2 gives "to have 2 modifiers".
        return shouldHaveItemCount(PLURAL_ITEMS_LABEL, actual, count);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual modifiers count is the standard
     * count failed.
     *
     * @param actual the actual value in the failed assertion.
     * @param min    the (included) minimal number of modifiers in failed assertion.
     * @param max    the (included) maximal number of modifiers in failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldHaveModifierCountBetween(Object actual, int min, int max) {
        // The bounds are inclusive and are printed as given. This class has no "or more" variant.
        return shouldHaveItemCountBetween(PLURAL_ITEMS_LABEL, actual, min, max);
    }
}
