/*
 * Shows soft assertions injected by AssertJ's JUnit 5 extension, mixing a constructor visibility
 * check with a standard string check that cannot pass. The extension reports every collected
 * failure together after the test. The test is disabled and is run only to read that output.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Constructor;

import org.assertj.core.api.junit.jupiter.InjectSoftAssertions;
import org.assertj.core.api.junit.jupiter.SoftAssertionsExtension;
import org.junit.jupiter.api.Disabled;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

@ExtendWith(SoftAssertionsExtension.class)
public class TypeSoftAssertionsDemo {

    private TypeInfo typeInfo;
    private Constructor<?> constructor;

    /**
     * The extension sets this field before the test and checks the errors it collected once the
     * test ends.
     */
    @InjectSoftAssertions
    TypeSoftAssertions softly;

    @Disabled
    @Test
    void testSoftAssertions() {
        TypeAssertions.setPrintAssertionsDescription(true);

        typeInfo = TypeInfo.info(DummyClass.class);
        // The constructor is looked up by a signature string, and the wrapper's constructor field
        // yields the reflective object.
        constructor = typeInfo.getConstructor("DummyClass(int)").constructor;

        softly
                .assertThat(constructor)
                .as("visibility")
                .hasVisibility("public");

        softly.assertThat("toto").as("standard assertion").isEqualTo("void");
    }
}
