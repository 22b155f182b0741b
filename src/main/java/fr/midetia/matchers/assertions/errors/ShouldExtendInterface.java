package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Creates an error message indicating that an assertion that verifies that the actual interfaces extends all former
 * expected interfaces, exactly extend the former expected interfaces or do not extend any interface failed.
 *
 */
public class ShouldExtendInterface extends MultiItemErrorMessageFactory {

    /**
     * Shared by every message in this class, so the verb is "extend" for interfaces as well as
     * classes.
     */
    private final static String ACTION_LABEL = "extend";

    private final static String SINGULAR_ITEM_LABEL = "interface";

    private final static String PLURAL_ITEMS_LABEL = "interfaces";

    /**
     * Instances are created only through the base class helpers.
     */
    private ShouldExtendInterface(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual interfaces extends all
     * expected interfaces failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected interface names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldExtendAllInterfacesOf(Object actual, String[] expected) {
        // For example, {"A", "B"} gives "to extend all of these interfaces:" and then "  A, B".
        return shouldDoWithAllItemsOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual interfaces extends all
     * expected interfaces failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected interface names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldExtendAllInterfacesOf(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldDoWithAllItemsOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual interfaces exactly extend the
     * expected interfaces failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected interface names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldExtendExactlyInterfaces(Object actual, String[] expected) {
        // For example, {"A"} gives "to extend exactly these interfaces:" and then "  A".
        return shouldDoWithExactlyItems(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual interfaces exactly extend the
     * expected interfaces failed.
     *
     * @param actual   the actual value in the failed assertion.
     * @param expected the expected interface names in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldExtendExactlyInterfaces(Object actual, Collection<String> expected) {
        // Same text as the array overload. The names follow the collection's iteration order.
        return shouldDoWithExactlyItems(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
    }

    /**
     * Creates an error message indicating that an assertion that verifies that the actual interface does not extend any
     * interface failed.
     *
     * @param actual the actual value in the failed assertion.
     * @return the created {@code ErrorMessageFactory}.
     */
    public static ErrorMessageFactory shouldNotExtendAnyInterface(Object actual) {
        // Uses the singular label, so the message reads "not to extend any interface".
        return shouldDoWithNoItem(ACTION_LABEL, SINGULAR_ITEM_LABEL, actual);
    }
}
