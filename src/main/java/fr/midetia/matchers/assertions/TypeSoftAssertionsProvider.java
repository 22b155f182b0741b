/*
 * Adds soft-assertion entry points for the project's reflection types to AssertJ's standard soft
 * assertions. Each assertThat overload wraps its argument in an AssertJ proxy, so failures are
 * collected by this provider instead of thrown at once.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.assertj.core.api.StandardSoftAssertionsProvider;

public interface TypeSoftAssertionsProvider extends StandardSoftAssertionsProvider {
    default TypeAssert assertThat(TypeInfo actual) {
        TypeAssert typeAssert = proxy(TypeAssert.class, TypeInfo.class, actual);
        // Only the TypeAssert proxy keeps a reference back to this provider; the field,
        // constructor and method proxies get none.
        typeAssert.softly = this;
        return typeAssert;
    }

    default FieldAssert assertThat(Field actual) {
        return proxy(FieldAssert.class, Field.class, actual);
    }

    default ConstructorAssert assertThat(Constructor<?> actual) {
        return proxy(ConstructorAssert.class, Constructor.class, actual);
    }

    default MethodAssert assertThat(Method actual) {
        return proxy(MethodAssert.class, Method.class, actual);
    }

}
