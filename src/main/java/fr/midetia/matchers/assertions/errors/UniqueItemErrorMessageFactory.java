/*
 * Formats assertion failure messages in which the actual value must match one expected item or one
 * item out of a list. Each finished string is wrapped in a new factory through the
 * FormattedErrorMessageFactory constructor. The "to have" builders take only an item label, while
 * the "to do" builders add an action verb. Each list builder has array and Collection overloads
 * that produce the same text.
 */
package fr.midetia.matchers.assertions.errors;

import java.util.Collection;

import org.assertj.core.error.ErrorMessageFactory;

public class UniqueItemErrorMessageFactory extends FormattedErrorMessageFactory {
	
	protected UniqueItemErrorMessageFactory(String formattedMessage) {
		super(formattedMessage);
	}

	protected static ErrorMessageFactory shouldBeItem(String itemLabel, Object actual, String expected) {
		// Arguments run actual, label, expected, so the placeholders in FORMAT_PREFIX and in the
		// literal must follow that order.
		String msg = String.format(FORMAT_PREFIX + "to have %s %s", actual, itemLabel, expected);
		return new UniqueItemErrorMessageFactory(msg);
	}
	
	protected static ErrorMessageFactory shouldHaveOneItemOf(String itemsLabel, Object actual, String[] expected, String joiner) {
		// The joined list goes on its own line after %n and two spaces. An empty list leaves that
		// line blank, and a null list makes String.join throw.
		String msg = String.format(FORMAT_PREFIX + "to have one of these %s:%n  %s", 
				actual, itemsLabel, String.join(joiner, expected));
		return new UniqueItemErrorMessageFactory(msg);
	}
	
	protected static ErrorMessageFactory shouldHaveOneItemOf(String itemsLabel, Object actual, Collection<String> expected, String joiner) {
		String msg = String.format(FORMAT_PREFIX + "to have one of these %s:%n  %s", 
				actual, itemsLabel, String.join(joiner, expected));
		return new UniqueItemErrorMessageFactory(msg);
	}
	
	protected static ErrorMessageFactory shouldDoWithItem(String actionLabel, String itemLabel, Object actual, String expected) {
		String msg = String.format(FORMAT_PREFIX + "to %s %s %s", actual, actionLabel, itemLabel, expected);
		return new UniqueItemErrorMessageFactory(msg);
	}
	
	protected static ErrorMessageFactory shouldDoWithOneItemOf(String actionLabel, String itemsLabel, Object actual, String[] expected, String joiner) {
		String msg = String.format(FORMAT_PREFIX + "to %s one of these %s:%n  %s", 
				actual, actionLabel, itemsLabel, String.join(joiner, expected));
		return new UniqueItemErrorMessageFactory(msg);		
	}
	
	protected static ErrorMessageFactory shouldDoWithOneItemOf(String actionLabel, String itemsLabel, Object actual, Collection<String> expected, String joiner) {
		String msg = String.format(FORMAT_PREFIX + "to %s one of these %s:%n  %s", 
				actual, actionLabel, itemsLabel, String.join(joiner, expected));
		return new UniqueItemErrorMessageFactory(msg);		
	}
}
