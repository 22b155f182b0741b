package fr.midetia.matchers.assertions.errors;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

public class FormattedErrorMessageFactoryTest {

	/**
	 * The actual value fills the prefix, then each element fills the next placeholder of the format.
	 */
	@Test
	void shouldFillsEachPlaceholder() {
		// The %n sequences in the expected string become the platform line separator, so the
		// comparison holds on any OS.
		assertThat(FormattedErrorMessageFactory.should("class Foo", "to declare %s and %s", "x", "y").create())
				.isEqualTo(String.format("%nExpecting actual:%n  class Foo%nto declare x and y"));
	}
}
