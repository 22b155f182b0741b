/*
 * Builds AssertJ failure messages for checks on a set of items, such as how many there are,
 * whether some or all of them are present, or whether none are. Each static method formats a
 * message with the shared FORMAT_PREFIX, which takes actual as its first argument. It then adds a
 * phrase built from the labels the caller passes in and the expected values, and wraps the
 * finished text in a new instance. The methods come in two families: "to have ..." and "to
 * <action> ...", where the action is a verb supplied by the caller. The class keeps no state.
 */
package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

/**
 * Provides various methods useful to create error messages factories pertaining to multi-items checks.
 *
 */
public class MultiItemErrorMessageFactory extends FormattedErrorMessageFactory {

    /**
     * Receives text that has already been through String.format. It is protected so subclasses can
     * reuse it, while the static methods below create instances of this class directly.
     */
    protected MultiItemErrorMessageFactory(String formattedMessage) {
        super(formattedMessage);
    }

    /**
     * Uses the singular label with one expected name. For example, ("field", actual, "name") ends
     * the message with "to have field name".
     */
    protected static ErrorMessageFactory shouldHaveItem(String itemLabel, Object actual, String expected) {
        String msg = String.format(
            FORMAT_PREFIX + "to have %s %s",
            actual, itemLabel, expected);

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * The expected names are joined with joiner onto one line, indented two spaces under the
     * colon. For example, {"public", "static"} with a space joiner gives "  public static". An
     * empty array leaves that line blank.
     */
    protected static ErrorMessageFactory shouldHaveAnyItemOf(String itemsLabel, Object actual, String[] expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to have one of these %s:%n  %s",
            actual, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Produces the same text as the array overload, because String.join accepts any Iterable. The
     * iteration order of the collection sets the order in which the names are listed.
     */
    protected static ErrorMessageFactory shouldHaveAnyItemOf(String itemsLabel, Object actual, Collection<String> expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to have one of these %s:%n  %s",
            actual, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Same layout as the "one of these" variant; only the wording changes to "all of these".
     */
    protected static ErrorMessageFactory shouldHaveAllItemsOf(String itemsLabel, Object actual, String[] expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to have all of these %s:%n  %s",
            actual, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    protected static ErrorMessageFactory shouldHaveAllItemsOf(String itemsLabel, Object actual, Collection<String> expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to have all of these %s:%n  %s",
            actual, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Same list layout again, worded as "exactly these" for checks that require an exact set.
     */
    protected static ErrorMessageFactory shouldHaveExactlyItems(String itemsLabel, Object actual, String[] expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to have exactly these %s:%n  %s",
            actual, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    protected static ErrorMessageFactory shouldHaveExactlyItems(String itemsLabel, Object actual, Collection<String> expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to have exactly these %s:%n  %s",
            actual, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Needs no expected value: only actual and the singular label are formatted, giving for
     * instance "not to have any method".
     */
    protected static ErrorMessageFactory shouldHaveNoItem(String itemLabel, Object actual) {
        String msg = String.format(
            FORMAT_PREFIX + "not to have any %s",
            actual, itemLabel);

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Arguments follow the order of the template, count before label, so ("methods", actual, 2)
     * reads "to have 2 methods". Passing them the other way round would make %d receive a String
     * and throw IllegalFormatConversionException.
     */
    protected static ErrorMessageFactory shouldHaveItemCount(String itemsLabel, Object actual, int count) {
        String msg = String.format(
            FORMAT_PREFIX + "to have %d %s",
            actual, count, itemsLabel);

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * min and max are printed as given, with no check that min is at most max. For example,
     * ("fields", actual, 1, 3) gives "to have 1 to 3 fields".
     */
    protected static ErrorMessageFactory shouldHaveItemCountBetween(String itemsLabel, Object actual, int min, int max) {
        String msg = String.format(
            FORMAT_PREFIX + "to have %d to %d %s",
            actual, min, max, itemsLabel);

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Lower bound only: ("constructors", actual, 2) gives "to have 2 or more constructors".
     */
    protected static ErrorMessageFactory shouldHaveItemCountGE(String itemsLabel, Object actual, int min) {
        String msg = String.format(
            FORMAT_PREFIX + "to have %d or more %s",
            actual, min, itemsLabel);

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * The "do" family inserts actionLabel as a verb after "to". For example, ("extend", "class",
     * actual, "Base") gives "to extend class Base".
     */
    protected static ErrorMessageFactory shouldDoWithItem(String actionLabel, String itemLabel, Object actual, String expected) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s %s %s",
            actual, actionLabel, itemLabel, expected);

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Same indented list layout as shouldHaveAnyItemOf, with the verb placed before "one of
     * these".
     */
    protected static ErrorMessageFactory shouldDoWithAnyItemOf(String actionLabel, String itemsLabel, Object actual, String[] expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s one of these %s:%n  %s",
            actual, actionLabel, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    protected static ErrorMessageFactory shouldDoWithAnyItemOf(String actionLabel, String itemsLabel, Object actual, Collection<String> expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s one of these %s:%n  %s",
            actual, actionLabel, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    protected static ErrorMessageFactory shouldDoWithAllItemsOf(String actionLabel, String itemsLabel, Object actual, String[] expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s all of these %s:%n  %s",
            actual, actionLabel, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    protected static ErrorMessageFactory shouldDoWithAllItemsOf(String actionLabel, String itemsLabel, Object actual, Collection<String> expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s all of these %s:%n  %s",
            actual, actionLabel, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    protected static ErrorMessageFactory shouldDoWithExactlyItems(String actionLabel, String itemsLabel, Object actual, String[] expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s exactly these %s:%n  %s",
            actual, actionLabel, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    protected static ErrorMessageFactory shouldDoWithExactlyItems(String actionLabel, String itemsLabel, Object actual, Collection<String> expected, String joiner) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s exactly these %s:%n  %s",
            actual, actionLabel, itemsLabel, String.join(joiner, expected));

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Negated form with no expected value: ("extend", "interface", actual) gives "not to extend
     * any interface".
     */
    protected static ErrorMessageFactory shouldDoWithNoItem(String actionLabel, String itemLabel, Object actual) {
        String msg = String.format(
            FORMAT_PREFIX + "not to %s any %s",
            actual, actionLabel, itemLabel);

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * The verb comes first, then the count, then the label. For example, ("extend", "interfaces",
     * actual, 2) gives "to extend 2 interfaces".
     */
    protected static ErrorMessageFactory shouldDoWithItemCount(String actionLabel, String itemsLabel, Object actual, int count) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s %d %s",
            actual, actionLabel, count, itemsLabel);

        return new MultiItemErrorMessageFactory(msg);
    }

    /**
     * Inclusive range with a verb: ("extend", "interfaces", actual, 1, 2) gives "to extend 1 to 2
     * interfaces". Unlike the "have" family, this family has no "or more" variant.
     */
    protected static ErrorMessageFactory shouldDoWithItemCountBetween(String actionLabel, String itemsLabel, Object actual, int min, int max) {
        String msg = String.format(
            FORMAT_PREFIX + "to %s %d to %d %s",
            actual, actionLabel, min, max, itemsLabel);

        return new MultiItemErrorMessageFactory(msg);
    }
}
