/*
 * A concrete assertion on a TypeInfo, which passes its own class to AbstractTypeAssert as the
 * AssertJ self type.
 */
package fr.midetia.matchers.assertions;

import fr.midetia.matchers.utils.TypeInfo;

public class TypeAssert extends AbstractTypeAssert<TypeAssert> {

    public TypeAssert(TypeInfo actual) {
        super(actual, TypeAssert.class);
    }
}
