package fr.midetia.matchers.assertions;

import fr.midetia.matchers.assertions.errors.CannotResolveTypeName;
import fr.midetia.matchers.assertions.errors.FormattedErrorMessageFactory;
import fr.midetia.matchers.assertions.errors.ShouldBeDeclaredAs;
import fr.midetia.matchers.assertions.errors.ShouldExtendClass;
import fr.midetia.matchers.assertions.errors.ShouldExtendInterface;
import fr.midetia.matchers.assertions.errors.ShouldHaveConstructor;
import fr.midetia.matchers.assertions.errors.ShouldHaveField;
import fr.midetia.matchers.assertions.errors.ShouldHaveMethod;
import fr.midetia.matchers.assertions.errors.ShouldHaveModifier;
import fr.midetia.matchers.assertions.errors.ShouldHaveNature;
import fr.midetia.matchers.assertions.errors.ShouldHaveVisibility;
import fr.midetia.matchers.assertions.errors.ShouldImplement;
import fr.midetia.matchers.assertions.errors.ShouldSubtype;
import fr.midetia.matchers.utils.ConstructorInfo;
import fr.midetia.matchers.utils.FieldInfo;
import fr.midetia.matchers.utils.MethodInfo;
import fr.midetia.matchers.utils.ReflectionUtils;
import fr.midetia.matchers.utils.TypeInfo;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.assertj.core.api.AssertionInfo;
import org.assertj.core.internal.Failures;
import org.assertj.core.internal.Objects;

/**
 * Assertions for type verifications.
 */
public class Types {

    /**
     * A single shared instance is used. The class holds only stateless helpers and precompiled
     * patterns, which are never reassigned after construction.
     */
    private static final Types INSTANCE = new Types();

    /**
     * Returns the singleton instance of this class.
     *
     * @return the singleton instance of this class
     */
    public static Types instance() {
        return INSTANCE;
    }

    /**
     * These helpers are obtained once per instance and reused by every assertion below.
     */
    private Objects objects = Objects.instance();
    private Failures failures = Failures.instance();
    private Fields fields = Fields.instance();
    private Constructors constructors = Constructors.instance();
    private Methods methods = Methods.instance();

    /**
     * An example: "extends Base implements A, B" gives extends "Base" and implements "A, B". Each
     * part is optional, so a declaration with only one part leaves the other group null.
     */
    private Pattern extendsImplementsPattern = Pattern.compile("(extends\\s+(?<extends>\\S+))?(\\s*implements\\s+(?<implements>.*))?");
    /**
     * Everything after "extends" is captured as one comma-separated list, because an interface may
     * extend several interfaces.
     */
    private Pattern extendsForInterfacePattern = Pattern.compile("(extends\\s+(?<extends>.*))?");
    /**
     * An example: "private static int count" gives modifiers "private static", type "int" and name
     * "count". For "int count" the optional group does not match and modifiers is null.
     */
    private Pattern fieldPattern = Pattern.compile("((\\s*(?<modifiers>.*)\\s+))?(?<type>\\S+)\\s+(?<name>\\S+)");
    /**
     * An example: "public Foo(int, String)" gives visibility "public" and signature "Foo(int,
     * String)". The greedy visibility group backs off until the rest matches "name(...)", so
     * spaces inside the parentheses stay in the signature. With no leading word, visibility is
     * null.
     */
    private Pattern constructorPattern = Pattern.compile("((\\s*(?<visibility>.*)\\s+))?(?<signature>\\S+\\(.*\\))");
    /**
     * An example: "public static int add(int, int)" gives modifiers "public static", returns "int"
     * and signature "add(int, int)". The signature must be one token directly followed by "(",
     * which forces the split between the return type and the name.
     */
    private Pattern methodPattern = Pattern.compile("((\\s*(?<modifiers>.*)\\s+))?(?<returns>\\S+)\\s+(?<signature>\\S+\\(.*\\))");

    /**
     * Asserts that the declaration of the actual {@link TypeInfo type or type reference} is equal to the given one.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose declaration is checked
     * @param expected the expected declaration of the type or type reference
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference is not declared as given
     */
    public void assertIsDeclaredAs(AssertionInfo info, TypeInfo actual, String expected) {
        // The declaration text must match character for character, including spacing and order.
        objects.assertNotNull(info, actual);

        if (!actual.declaration.equals(expected)) {
            throw failures.failure(info, ShouldBeDeclaredAs.shouldBeDeclaredAs(actual.declaration, expected));
        }
    }


    /**
     * Asserts that the actual {@link TypeInfo type or type reference} is either a class extending the given class and implementing exactly the given
     * interfaces,<br> or an interface extending exactly the given interfaces. Types of any other nature are not checked.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose declaration is checked
     * @param expected the expected "extends ... implements ..." part of the declaration
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws NullPointerException     if {@code expected} is {@code null} and the actual type is a class or an interface
     * @throws AssertionError           if the actual type is a class extending another class than the one specified
     * @throws AssertionError           if the actual type is a class implementing other interfaces than the provided ones
     * @throws AssertionError           if the actual type is an interface extending other interfaces than the provided ones
     */
    public void assertExtendsImplements(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);

        // Only the "class" and "interface" natures are parsed. For any other nature the method
        // returns without checking anything.
        if (actual.nature.equals("class")) {
            Matcher matcher = extendsImplementsPattern.matcher(expected);

            if (!matcher.matches()) {
                throw failures.failure(info, FormattedErrorMessageFactory.shouldSimply(actual.declaration, "Badly formed extends implements declaration: " + expected));
            }

            String extending = matcher.group("extends");
            String implementing = matcher.group("implements");
            // A null group means that part was not written, so it is not checked at all. Omitting
            // "implements" therefore does not require the class to implement nothing.
            if (extending != null) {
                assertExtendsClass(info, actual, extending);
            }
            // The captured list is compared exactly, so every interface of the class must be
            // listed. Names are split on a comma followed by whitespace, so "A,B" is read as the
            // single name "A,B".
            if (implementing != null) {
                assertImplementsExactlyInterfaces(info, actual, implementing);
            }

        } else if (actual.nature.equals("interface")) {
            Matcher matcher = extendsForInterfacePattern.matcher(expected);

            if (!matcher.matches()) {
                throw failures.failure(info, FormattedErrorMessageFactory.shouldSimply(actual.declaration, "Badly formed extends declaration: " + expected));
            }

            String extending = matcher.group("extends");
            // An interface's extends list is checked exactly. Leaving it out skips the check
            // rather than requiring no super-interface.
            if (extending != null) {
                assertExtendsExactlyInterfaces(info, actual, extending);
            }
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} declares a field with the given type and exactly the given modifiers.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose declaration is checked
     * @param expected the expected declaration of a field in the type or type reference (modifiers, type and name of the field)
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws NullPointerException     if {@code expected} is {@code null}
     * @throws AssertionError           if {@code expected} is not a well formed field declaration
     * @throws AssertionError           if the actual type or type reference does not declare a field with name, type and modifiers specified by {@code expected}
     */
    public void assertDeclaresField(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);
        Matcher matcher = fieldPattern.matcher(expected);

        if (!matcher.find()) {
            throw failures.failure(info, FormattedErrorMessageFactory.shouldSimply(actual, "Badly formed field declaration: " + expected));
        }

        String modifiers = matcher.group("modifiers");
        String type = matcher.group("type");
        String name = matcher.group("name");

        // Presence is checked before getField for the same reason: the lookup below relies on the
        // name being declared.
        assertHasField(info, actual, name);
        Field field = actual.getField(name).field;
        // The type is checked before the modifiers, so a field with both a wrong type and wrong
        // modifiers is reported for its type.
        fields.assertHasType(info, field, type);
        fields.assertHasExactlyModifiers(info, field, modifiers);
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} declares a constructor with the given visibility and the given name and parameter types.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose declaration is checked
     * @param expected the expected declaration of a constructor in the type or type reference (visibility, name, and parameter types of the constructor)
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws NullPointerException     if {@code expected} is {@code null}
     * @throws AssertionError           if {@code expected} is not a well formed constructor declaration
     * @throws AssertionError           if the actual type or type reference does not declare a constructor with name, visibility and parameter types specified by {@code expected}
     */
    public void assertDeclaresConstructor(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);
        Matcher matcher = constructorPattern.matcher(expected);

        if (!matcher.find()) {
            throw failures.failure(info, FormattedErrorMessageFactory.shouldSimply(actual, "Badly formed constructor declaration: " + expected));
        }

        // Null means no visibility word was written. The empty string stands for package-private
        // visibility, the same convention assertHasVisibility uses when it labels "" as
        // package-private in its message.
        String visibility = matcher.group("visibility");
        if (visibility == null) {
            visibility = "";
        }
        String signature = matcher.group("signature");

        // The signature must be present before lookup. Checking first turns a missing constructor
        // into an assertion failure instead of letting getConstructor be reached with an unknown
        // key.
        assertHasConstructor(info, actual, signature);
        Constructor<?> constructor = actual.getConstructor(signature).constructor;
        constructors.assertHasVisibility(info, constructor, visibility);
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} declares a method with the given modifiers a return type, a name and parameter types.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose declaration is checked
     * @param expected the expected declaration of a method in the type or type reference (modifiers, return type, name and parameter types of the method)
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws NullPointerException     if {@code expected} is {@code null}
     * @throws AssertionError           if {@code expected} is not a well formed method declaration
     * @throws AssertionError           if the actual type or type reference does not declare a method with name, return type, parameter types and modifiers specified by {@code
     *                                          expected}
     */
    public void assertDeclaresMethod(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);
        Matcher matcher = methodPattern.matcher(expected);

        if (!matcher.find()) {
            throw failures.failure(info, FormattedErrorMessageFactory.shouldSimply(actual, "Badly formed method declaration: " + expected));
        }

        String modifiers = matcher.group("modifiers");
        String returns = matcher.group("returns");
        String signature = matcher.group("signature");

        // Presence is checked before getMethod, so the lookup below only runs for a declared
        // signature.
        assertHasMethod(info, actual, signature);
        Method method = actual.getMethod(signature).method;
        // The return type is checked before the modifiers, so only the first mismatch is reported.
        methods.assertHasReturnType(info, method, returns);
        methods.assertHasExactlyModifiers(info, method, modifiers);
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} has only private instance fields. May also have fields with other visibilities, but which are
     * static (e.g. static final constants).
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose fields visibility is checked
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has a field which is not static and whose visibility is not "private"
     */
    public void assertHasOnlyPrivateAttributes(AssertionInfo info, TypeInfo actual) {
        objects.assertNotNull(info, actual);

        for (FieldInfo field : actual.getDeclaredFields().values()) {
            // Static members are exempt, so constants of any visibility pass. Only instance fields
            // must be private.
            if (!field.mods.contains("static")) {
                fields.assertHasVisibility(info, field.field, "private");
            }
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} has only public constructors.
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose constructors visibility is checked
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has a constructor whose visibility is not "public"
     */
    public void assertHasOnlyPublicConstructors(AssertionInfo info, TypeInfo actual) {
        objects.assertNotNull(info, actual);

        for (ConstructorInfo constructor : actual.getDeclaredConstructors().values()) {
            constructors.assertHasVisibility(info, constructor.constructor, "public");
        }
    }

    /**
     * Asserts that all the methods declared by the actual {@link TypeInfo type or type reference} are public.
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose methods visibility is checked
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has a method whose visibility is not "public"
     */
    public void assertHasOnlyPublicMethods(AssertionInfo info, TypeInfo actual) {
        objects.assertNotNull(info, actual);

        for (MethodInfo method : actual.getDeclaredMethods().values()) {
            methods.assertHasVisibility(info, method.method, "public");
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} is of the expected nature.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose nature is checked
     * @param expected the expected nature of the type or type reference
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference is not of the expected nature
     */
    public void assertHasNature(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);

        // Natures are compared as plain strings such as "class" or "interface".
        if (!actual.nature.equals(expected)) {
            throw failures.failure(info, ShouldHaveNature.shouldHaveNature(actual.declaration, expected));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} has all of the given modifiers. Nothing is checked if {@code expected} is {@code null} or blank.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose modifiers are checked
     * @param expected all the expected modifiers of the type or type reference (separated by blank spaces)
     * @throws AssertionError if {@code expected} is not blank and the actual is {@code null}
     * @throws AssertionError if the actual type or type reference does not have all given modifiers
     */
    public void assertHasAllModifiersOf(AssertionInfo info, TypeInfo actual, String expected) {
        // A null or blank expectation returns before the null check on actual, so a null actual
        // also passes in that case.
        if ((expected == null) || (expected.isBlank())) {
            return;
        }

        objects.assertNotNull(info, actual);
        // Modifiers are separated by any run of whitespace. Their order does not matter because
        // containsAll is used.
        String[] expectedMods = expected.split("\\s+");

        // Extra modifiers on the type are allowed. Only missing ones fail.
        if (!actual.mods.containsAll(Arrays.asList(expectedMods))) {
            throw failures.failure(info, ShouldHaveModifier.shouldHaveAllModifiersOf(actual.declaration, expectedMods));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} has exactly the given modifiers, or no modifier if {@code expected} is {@code null} or blank.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose modifiers are checked
     * @param expected exactly all the expected modifiers of the type or type reference (separated by blank spaces)
     * @throws AssertionError if the actual is {@code null}
     * @throws AssertionError if the actual type or type reference does not have exactly the given modifiers
     */
    public void assertHasExactlyModifiers(AssertionInfo info, TypeInfo actual, String expected) {
        // A blank expectation means "no modifier at all", not "anything", unlike
        // assertHasAllModifiersOf.
        if ((expected == null) || (expected.isBlank())) {
            assertHasNoModifier(info, actual);
        } else {
            objects.assertNotNull(info, actual);
            String[] expectedMods = expected.split("\\s+");

            // The size comparison together with containsAll rejects extra modifiers. An example:
            // expected "public final" against {public, final, static} fails on the count of 3
            // against 2.
            if ((actual.mods.size() != expectedMods.length) || !actual.mods.containsAll(Arrays.asList(expectedMods))) {
                throw failures.failure(info, ShouldHaveModifier.shouldHaveExactlyModifiers(actual.declaration, expectedMods));
            }
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has no modifier (e.g. has package private visibility).
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose modifiers are checked
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has some modifiers
     */
    public void assertHasNoModifier(AssertionInfo info, TypeInfo actual) {
        objects.assertNotNull(info, actual);

        if (!actual.mods.isEmpty()) {
            throw failures.failure(info, ShouldHaveModifier.shouldHaveNoModifier(actual.declaration));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} is of the expected visibility.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose visibility is checked
     * @param expected the expected visibility of the type or type reference
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference is not of the expected visibility
     */
    public void assertHasVisibility(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);
        // The empty string is shown as "package-private" only in the failure message. The
        // comparison uses the raw expected value, so package-private must be passed as "".
        String xVisibility = expected.equals("") ? "package-private" : expected;

        if (!actual.visibility.equals(expected)) {
            throw failures.failure(info, ShouldHaveVisibility.shouldHaveVisibility(actual.declaration, xVisibility));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} specializes <b> exactly </b> (i.e. directly) the given superclass.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose specialized superclass is checked
     * @param expected name of the expected superclass
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference does not specialize the given superclass
     * @see #assertExtendsClassIn(AssertionInfo, TypeInfo, String)
     */
    public void assertExtendsClass(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);

        // Only the direct superclass name is compared, so an indirect ancestor does not satisfy
        // this check. Use assertSubtypes for that.
        if (!actual.superclass.equals(expected)) {
            throw failures.failure(info, ShouldExtendClass.shouldExtendClass(actual.declarationWithSupertypes, expected));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} specializes <b> directly </b> one of the given types.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose specialized superclass is checked
     * @param expected names (separated by a coma followed by a space) of the expected superclasses among which the tested type should specialize one
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws NullPointerException     if {@code expected} is {@code null}
     * @throws AssertionError           if the actual type or type reference does not specialize one of the given superclasses
     */
    public void assertExtendsClassIn(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);
        // Names are separated by a comma followed by whitespace. An example: "A, B" gives two
        // candidates, and the direct superclass must equal one of them.
        String[] expectedTypes = expected.split(",\\s+");

        if (!Arrays.asList(expectedTypes).contains(actual.superclass)) {
            throw failures.failure(info, ShouldExtendClass.shouldExtendClassIn(actual.declarationWithSupertypes, expectedTypes));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} implements all of the given interfaces (and possibly others). Nothing is checked if {@code expected}
     * is {@code null} or blank.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose implemented interfaces are tested
     * @param expected names (separated by a coma followed by a space) of the expected implemented interfaces
     * @throws AssertionError if {@code expected} is not blank and the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference does not implement all of the given interfaces
     */
    public void assertImplementsAllInterfacesOf(AssertionInfo info, TypeInfo actual, String expected) {
        // A blank expectation returns before the null check, so nothing at all is asserted in that
        // case.
        if ((expected == null) || (expected.isBlank())) {
            return;
        }

        objects.assertNotNull(info, actual);
        String[] expectedTypes = expected.split(",\\s+");

        // Only directly declared interfaces are seen, so one inherited through a superclass does
        // not count.
        if (!actual.declaredInterfaces.containsAll(Arrays.asList(expectedTypes))) {
            throw failures.failure(info, ShouldImplement.shouldImplementAllOf(actual.declarationWithSupertypes, expectedTypes));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} implements <b>exactly</b> all of the given interfaces (in other words, implements all the interfaces, but no
     * more and no less than them). If {@code expected} is {@code null} or blank, the type must implement no interface.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose implemented interfaces are tested
     * @param expected names (separated by a coma followed by a space) of the expected implemented interfaces (all implemented interfaces must be specified)
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference does not implement <b>exactly</b> all of the given interfaces
     */
    public void assertImplementsExactlyInterfaces(AssertionInfo info, TypeInfo actual, String expected) {
        // A blank expectation requires an empty interface list rather than skipping the check.
        if ((expected == null) || (expected.isBlank())) {
            assertImplementsNoInterface(info, actual);
        } else {
            objects.assertNotNull(info, actual);
            String[] expectedTypes = expected.split(",\\s+");

            // The count comparison rejects extra interfaces, and containsAll rejects missing ones.
            // Order is ignored.
            if ((actual.declaredInterfaces.size() != expectedTypes.length) || !actual.declaredInterfaces.containsAll(Arrays.asList(expectedTypes))) {
                throw failures.failure(info, ShouldImplement.shouldImplementExactly(actual.declarationWithSupertypes, expectedTypes));
            }
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} does not implement any interface.
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose implemented interfaces are tested
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference implement at least one interface
     */
    public void assertImplementsNoInterface(AssertionInfo info, TypeInfo actual) {
        objects.assertNotNull(info, actual);

        if (!actual.declaredInterfaces.isEmpty()) {
            throw failures.failure(info, ShouldImplement.shouldImplementNothing(actual.declarationWithSupertypes));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} is an interface extending all of the given interfaces (and possibly others).
     * Only the nature is checked if {@code expected} is {@code null} or blank.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose extended interfaces are tested
     * @param expected names (separated by a coma followed by a space) of all the expected super interfaces
     * @throws AssertionError if the actual type or type reference is {@code null} or is not an interface
     * @throws AssertionError if the actual type or type reference does not extend all of the given interfaces
     */
    public void assertExtendsAllInterfacesOf(AssertionInfo info, TypeInfo actual, String expected) {
        // The nature check comes first and also rejects a null actual, so a non-interface fails
        // even when expected is blank.
        assertHasNature(info, actual, "interface");
        if ((expected == null) || (expected.isBlank())) {
            return;
        }

        objects.assertNotNull(info, actual);
        String[] expectedTypes = expected.split(",\\s+");

        if (!actual.declaredInterfaces.containsAll(Arrays.asList(expectedTypes))) {
            throw failures.failure(info, ShouldExtendInterface.shouldExtendAllInterfacesOf(actual.declarationWithSupertypes, expectedTypes));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} is an interface extending the exact same interfaces as the given ones. If {@code expected} is
     * {@code null} or blank, the interface must extend no interface.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose extended interfaces are tested
     * @param expected names (separated by a coma followed by a space) of the expected super interfaces (all the expected extended interfaces must be specified)
     * @throws AssertionError if the actual type or type reference is {@code null} or is not an interface
     * @throws AssertionError if extended interfaces are not exactly the given ones
     */
    public void assertExtendsExactlyInterfaces(AssertionInfo info, TypeInfo actual, String expected) {
        // The nature is asserted before the list, so a class is rejected here even if its
        // interfaces happen to match.
        assertHasNature(info, actual, "interface");

        if ((expected == null) || (expected.isBlank())) {
            // For an interface, declaredInterfaces holds its super-interfaces, so the "implements
            // no interface" check serves as "extends no interface" here.
            assertImplementsNoInterface(info, actual);
        } else {
            objects.assertNotNull(info, actual);
            String[] expectedTypes = expected.split(",\\s+");

            // An example: expected "A, B" against declared {A, B, C} fails on size, 3 against 2.
            // Against {B, A} it passes.
            if ((actual.declaredInterfaces.size() != expectedTypes.length) || !actual.declaredInterfaces.containsAll(Arrays.asList(expectedTypes))) {
                throw failures.failure(info, ShouldExtendInterface.shouldExtendExactlyInterfaces(actual.declarationWithSupertypes, expectedTypes));
            }
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} does not extend any interface.
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose extended interfaces are tested
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference is not an interface
     * @throws AssertionError if the actual type or type reference extends at least one interface
     */
    public void assertExtendsNoInterface(AssertionInfo info, TypeInfo actual) {
        // The nature is checked first, so a class without interfaces still fails this assertion.
        assertHasNature(info, actual, "interface");

        objects.assertNotNull(info, actual);

        if (!actual.declaredInterfaces.isEmpty()) {
            throw failures.failure(info, ShouldExtendInterface.shouldNotExtendAnyInterface(actual.declarationWithSupertypes));
        }
    }

    /**
     * Assert that the actual {@link TypeInfo type or type reference} is a sub-type of the given one (by specialization).
     *
     * @param info                    the contextual information for the current assertion
     * @param actual                  the type or type reference whose {@link Class} (actual.getCompanion()) is tested for super (i.e. the actual is a specialization of the
     *                                      given one)
     * @param supertypeWithPackageName qualified name of the expected super class/interface type
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference does not have the given one as super class or interface
     * @throws AssertionError                  if the super class or interface does not exist
     */
    public void assertSubtypes(AssertionInfo info, TypeInfo actual, String supertypeWithPackageName) {
        objects.assertNotNull(info, actual);
        Class<?> supertypeClass = null;

        // Only the name lookup can raise ClassNotFoundException. The assertion failure thrown
        // inside the try is not of that type, so it passes through the catch unchanged.
        try {
            supertypeClass = ReflectionUtils.forName(supertypeWithPackageName);

            // Class.isAssignableFrom also returns true when both classes are the same, so a type
            // passes when it is named as its own supertype. Interfaces reached indirectly count
            // too, unlike the declaredInterfaces checks elsewhere in this class.
            if (!supertypeClass.isAssignableFrom(actual.getCompanion())) {
                throw failures.failure(info, ShouldSubtype.shouldSubtype(actual.declarationWithSupertypes, supertypeWithPackageName));
            }
        } catch (ClassNotFoundException e) {
            // An unknown supertype name is reported as an assertion failure rather than a checked
            // exception, so callers only ever see AssertionError here.
            throw failures.failure(info, CannotResolveTypeName.cannotResolveTypeName(supertypeWithPackageName));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} has a field named {@code expected}.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose field is checked
     * @param expected the expected name of the field
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference does not have a field named {@code expected}
     */
    public void assertHasField(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);

        // Only declared field names are searched, so a field inherited from a superclass is not
        // found.
        if (!actual.getDeclaredFieldsNames().contains(expected)) {
            throw failures.failure(info, ShouldHaveField.shouldHaveField(actual.declaration, expected));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} has all of the fields whose names are in {@code expected}. Nothing is checked if {@code expected}
     * is {@code null} or blank.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose field is checked
     * @param expected expected fields names (separated by a coma followed by a space)
     * @throws AssertionError if {@code expected} is not blank and the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference does not have all of the fields whose names are in {@code expected}
     */
    public void assertHasAllFieldsOf(AssertionInfo info, TypeInfo actual, String expected) {
        // A null or blank expectation makes this a no-op, even for a null actual.
        if ((expected == null) || (expected.isBlank())) {
            return;
        }

        objects.assertNotNull(info, actual);
        // An example: "x, y" gives the names "x" and "y". Extra fields on the type are allowed.
        String[] expectedNames = expected.split(",\\s+");

        if (!actual.getDeclaredFieldsNames().containsAll(Arrays.asList(expectedNames))) {
            throw failures.failure(info, ShouldHaveField.shouldHaveAllFieldsOf(actual.declaration, expectedNames));
        }
    }


    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has exactly the same set of fields names as the given ones, or no field if
     * {@code expected} is {@code null} or blank.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose field is checked
     * @param expected expected fields names (separated by a coma followed by a space)
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has not all of the fields whose names are in {@code expected} and only those
     */
    public void assertHasExactlyFields(AssertionInfo info, TypeInfo actual, String expected) {
        // A blank expectation demands a type with no declared field rather than skipping the
        // check.
        if ((expected == null) || (expected.isBlank())) {
            assertHasNoField(info, actual);
        } else {
            objects.assertNotNull(info, actual);
            String[] expectedNames = expected.split(",\\s+");

            // Equal counts plus containsAll mean the set of names matches. An example: expected
            // "x, y" against {x, y, z} fails on 3 against 2.
            if ((actual.getDeclaredFieldsNames().size() != expectedNames.length) || !actual.getDeclaredFieldsNames().containsAll(Arrays.asList(expectedNames))) {
                throw failures.failure(info, ShouldHaveField.shouldHaveExactlyFields(actual.declaration, expectedNames));
            }
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has no declared field.
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose fields count is checked
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has at least one declared field
     */
    public void assertHasNoField(AssertionInfo info, TypeInfo actual) {
        objects.assertNotNull(info, actual);

        if (!actual.getDeclaredFields().isEmpty()) {
            throw failures.failure(info, ShouldHaveField.shouldHaveNoField(actual.declaration));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has exactly {@code expected} declared fields.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose fields count is checked
     * @param expected expected fields count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has a different fields count than the expected one
     */
    public void assertHasFieldCount(AssertionInfo info, TypeInfo actual, int expected) {
        objects.assertNotNull(info, actual);

        if (actual.getDeclaredFields().size() != expected) {
            throw failures.failure(info, ShouldHaveField.shouldHaveFieldCount(actual.declaration, expected));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has {@code min} <= count of declared fields.
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose fields count is checked
     * @param min    expected fields minimal count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference fields count is lower than the minimum count passed
     */
    public void assertHasFieldCountGreaterThanOrEqualTo(AssertionInfo info, TypeInfo actual, int min) {
        objects.assertNotNull(info, actual);

        // The bound is inclusive. An example: min 2 passes with exactly 2 declared fields.
        if (min <= actual.getDeclaredFields().size()) {
            return;
        }

        throw failures.failure(info, ShouldHaveField.shouldHaveFieldCountGE(actual.declaration, min));
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has a count of declared fields included between {@code min} (included) and
     * {@code max} (included).
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose fields count is checked
     * @param min    expected fields minimal count
     * @param max    expected fields maximal count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference fields count is lower than the minimum count passed
     * @throws AssertionError if the actual type or type reference fields count is more than the maximum count passed
     */
    public void assertHasFieldCountBetween(AssertionInfo info, TypeInfo actual, int min, int max) {
        objects.assertNotNull(info, actual);

        // Both bounds are inclusive. An example: min 1 and max 3 accept 1, 2 or 3 fields. If min
        // is greater than max, no count can pass.
        if ((min <= actual.getDeclaredFields().size()) && (actual.getDeclaredFields().size() <= max)) {
            return;
        }

        throw failures.failure(info, ShouldHaveField.shouldHaveFieldCountBetween(actual.declaration, min, max));
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} has a constructor whose signature is given by {@code expected}.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose constructor is checked
     * @param expected name and parameter types of the constructor to search among {@code actual}
     *                 constructors
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference does not have a constructor with the signature defined by {@code expected}
     */
    public void assertHasConstructor(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);

        // The expected text must equal a stored signature string exactly, spacing included,
        // because plain set membership is used.
        if (!actual.getDeclaredConstructorsSignatures().contains(expected)) {
            throw failures.failure(info, ShouldHaveConstructor.shouldHaveConstructor(actual.declaration, expected));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has exactly {@code expected} declared constructors.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose constructors count is checked
     * @param expected expected constructors count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has a different constructors count than the expected one
     */
    public void assertHasConstructorCount(AssertionInfo info, TypeInfo actual, int expected) {
        objects.assertNotNull(info, actual);

        if (actual.getDeclaredConstructors().size() != expected) {
            throw failures.failure(info, ShouldHaveConstructor.shouldHaveConstructorCount(actual.declaration, expected));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has a count of declared constructors included between {@code min}
     * (included) and {@code max} (included).
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose constructors count is checked
     * @param min    expected constructors minimal count
     * @param max    expected constructors maximal count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference constructors count is lower than the minimum count passed
     * @throws AssertionError if the actual type or type reference constructors count is more than the maximum count passed
     */
    public void assertHasConstructorCountBetween(AssertionInfo info, TypeInfo actual, int min, int max) {
        objects.assertNotNull(info, actual);

        // Both bounds are inclusive. If min is greater than max, every count fails.
        if ((min <= actual.getDeclaredConstructors().size()) && (actual.getDeclaredConstructors().size() <= max)) {
            return;
        }

        throw failures.failure(info, ShouldHaveConstructor.shouldHaveConstructorCountBetween(actual.declaration, min, max));
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has {@code min} <= count of declared constructors.
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose constructors count is checked
     * @param min    expected constructors minimal count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference constructors count is lower than the minimum count passed
     */
    public void assertHasConstructorCountGreaterThanOrEqualTo(AssertionInfo info, TypeInfo actual, int min) {
        objects.assertNotNull(info, actual);

        // The bound is inclusive, so a count equal to min passes.
        if (min <= actual.getDeclaredConstructors().size()) {
            return;
        }

        throw failures.failure(info, ShouldHaveConstructor.shouldHaveConstructorCountGE(actual.declaration, min));
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} has a method whose signature is given by {@code expected}.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose method is checked
     * @param expected name and parameter types of the method to search among {@code actual}
     *                 methods
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference does not have a method with the signature defined by {@code expected}
     */
    public void assertHasMethod(AssertionInfo info, TypeInfo actual, String expected) {
        objects.assertNotNull(info, actual);

        // The match is exact string membership among declared signatures only, so an inherited
        // method is not found.
        if (!actual.getDeclaredMethodsSignatures().contains(expected)) {
            throw failures.failure(info, ShouldHaveMethod.shouldHaveMethod(actual.declaration, expected));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has exactly {@code expected} declared methods.
     *
     * @param info     the contextual information for the current assertion
     * @param actual   the type or type reference whose methods count is checked
     * @param expected expected methods count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference has a different methods count than the expected one
     */
    public void assertHasMethodCount(AssertionInfo info, TypeInfo actual, int expected) {
        objects.assertNotNull(info, actual);

        if (actual.getDeclaredMethods().size() != expected) {
            throw failures.failure(info, ShouldHaveMethod.shouldHaveMethodCount(actual.declaration, expected));
        }
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has a count of declared methods included between {@code min} (included) and
     * {@code max} (included).
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose methods count is checked
     * @param min    expected methods minimal count
     * @param max    expected methods maximal count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference methods count is lower than the minimum count passed
     * @throws AssertionError if the actual type or type reference methods count is more than the maximum count passed
     */
    public void assertHasMethodCountBetween(AssertionInfo info, TypeInfo actual, int min, int max) {
        objects.assertNotNull(info, actual);

        // Both bounds are inclusive. An example: min 0 and max 0 passes only for a type declaring
        // no method.
        if ((min <= actual.getDeclaredMethods().size()) && (actual.getDeclaredMethods().size() <= max)) {
            return;
        }

        throw failures.failure(info, ShouldHaveMethod.shouldHaveMethodCountBetween(actual.declaration, min, max));
    }

    /**
     * Asserts that the actual {@link TypeInfo type or type reference} {@code actual} has {@code min} <= count of declared methods.
     *
     * @param info   the contextual information for the current assertion
     * @param actual the type or type reference whose methods count is checked
     * @param min    expected methods minimal count
     * @throws AssertionError if the actual type or type reference is {@code null}
     * @throws AssertionError if the actual type or type reference methods count is lower than the minimum count passed
     */
    public void assertHasMethodCountGreaterThanOrEqualTo(AssertionInfo info, TypeInfo actual, int min) {
        objects.assertNotNull(info, actual);

        // The bound is inclusive, so a count equal to min passes.
        if (min <= actual.getDeclaredMethods().size()) {
            return;
        }

        throw failures.failure(info, ShouldHaveMethod.shouldHaveMethodCountGE(actual.declaration, min));
    }


}
