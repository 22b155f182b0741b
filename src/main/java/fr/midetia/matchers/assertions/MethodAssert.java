/*
 * Fixes the generic method assertion base to itself as the self type.
 */
package fr.midetia.matchers.assertions;

import java.lang.reflect.Method;

public class MethodAssert extends AbstractMethodAssert<MethodAssert> {

    public MethodAssert(Method actual) {
        super(actual, MethodAssert.class);
    }

}
