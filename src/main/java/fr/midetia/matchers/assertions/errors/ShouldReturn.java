/*
 * Builds assertion failure messages about a return type by passing the action label and a type
 * label to the UniqueItemErrorMessageFactory builders. One expected type yields a single-item
 * message. An array or collection yields a one-of message, with the candidates joined by
 * COMMA_JOINER under the plural label.
 */
package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

public class ShouldReturn extends UniqueItemErrorMessageFactory {
	
	private static final String ACTION_LABEL = "return";
	private static final String SINGULAR_ITEM_LABEL = "type";
	private static final String PLURAL_ITEMS_LABEL = "types";
	
	private ShouldReturn(String formattedMessage) {
		super(formattedMessage);
	}
	
	public static ErrorMessageFactory shouldReturn(Object actual, String expected) {
		return shouldDoWithItem(ACTION_LABEL, SINGULAR_ITEM_LABEL, actual, expected);
	}
	
	public static ErrorMessageFactory shouldReturnIn(Object actual, String[] expected) {
		return shouldDoWithOneItemOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}
	
	public static ErrorMessageFactory shouldReturnIn(Object actual, Collection<String> expected) {
		return shouldDoWithOneItemOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}
	
}
