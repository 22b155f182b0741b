/*
 * Builds assertion failure messages about which interfaces a type implements. It hands an action
 * label and an item label to the builders inherited from MultiItemErrorMessageFactory. The all-of
 * and exactly variants use the plural label and join the expected names with COMMA_JOINER. The
 * nothing variant has no expected list and uses the singular label.
 */
package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

public class ShouldImplement extends MultiItemErrorMessageFactory {

	private static final String ACTION_LABEL = "implement";
	private static final String SINGULAR_ITEM_LABEL = "interface";
	private static final String PLURAL_ITEMS_LABEL = "interfaces";
	
	private ShouldImplement(String formattedMessage) {
		super(formattedMessage);
	}
	
	public static ErrorMessageFactory shouldImplementAllOf(Object actual, String[] expected) {
		return shouldDoWithAllItemsOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}

	public static ErrorMessageFactory shouldImplementAllOf(Object actual, Collection<String> expected) {
		return shouldDoWithAllItemsOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}
	
	public static ErrorMessageFactory shouldImplementExactly(Object actual, String[] expected) {
		return shouldDoWithExactlyItems(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}

	public static ErrorMessageFactory shouldImplementExactly(Object actual, Collection<String> expected) {
		return shouldDoWithExactlyItems(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}
	
	/**
	 * Takes only the actual value, so the message names no expected interface.
	 */
	public static ErrorMessageFactory shouldImplementNothing(Object actual) {
		return shouldDoWithNoItem(ACTION_LABEL, SINGULAR_ITEM_LABEL, actual);
	}

}
