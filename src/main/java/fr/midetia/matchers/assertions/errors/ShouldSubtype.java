/*
 * Builds assertion failure messages for the subtype relation, reusing the same
 * UniqueItemErrorMessageFactory builders as ShouldReturn with a different action label. One
 * expected name gives the single-item form. An array or collection gives the one-of form, listing
 * the names joined with COMMA_JOINER under the plural label.
 */
package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

public class ShouldSubtype extends UniqueItemErrorMessageFactory {

	private static final String ACTION_LABEL = "subtype";
	private static final String SINGULAR_ITEM_LABEL = "type";
	private static final String PLURAL_ITEMS_LABEL = "types";
	
	private ShouldSubtype(String formattedMessage) {
		super(formattedMessage);
	}
	
	public static ErrorMessageFactory shouldSubtype(Object actual, String expected) {
		return shouldDoWithItem(ACTION_LABEL, SINGULAR_ITEM_LABEL, actual, expected);
	}
	
	public static ErrorMessageFactory shouldSubtypeOneOf(Object actual, String[] expected) {
		return shouldDoWithOneItemOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}
	
	public static ErrorMessageFactory shouldSubtypeOneOf(Object actual, Collection<String> expected) {
		return shouldDoWithOneItemOf(ACTION_LABEL, PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}
}
