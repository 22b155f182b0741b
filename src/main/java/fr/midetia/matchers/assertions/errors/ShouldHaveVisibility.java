/*
 * Builds assertion failure messages about a visibility by passing fixed item labels to the shared
 * builders in UniqueItemErrorMessageFactory. A single expected value gets the singular label. An
 * array or collection of candidates gets the plural label, and the candidates are joined with
 * COMMA_JOINER.
 */
package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

public class ShouldHaveVisibility extends UniqueItemErrorMessageFactory {

	private static final String SINGULAR_ITEM_LABEL = "visibility";
	private static final String PLURAL_ITEMS_LABEL = "visibilities";
	
	private ShouldHaveVisibility(String formattedMessage) {
		super(formattedMessage);
	}

	public static ErrorMessageFactory shouldHaveVisibility(Object actual, String expected) {
		return shouldBeItem(SINGULAR_ITEM_LABEL, actual, expected);
	}
	
	public static ErrorMessageFactory shouldHaveVisibilityIn(Object actual, String[] expected) {
		return shouldHaveOneItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);
	}
	
	public static ErrorMessageFactory shouldHaveVisibilityIn(Object actual, Collection<String> expected) {
		return shouldHaveOneItemOf(PLURAL_ITEMS_LABEL, actual, expected, COMMA_JOINER);		
	}
	
}
