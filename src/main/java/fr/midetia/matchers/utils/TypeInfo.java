/*
 * Turns one Class into text and lookup maps. The kind, modifier bits and visibility are read
 * first, and declaration joins the surviving modifiers, the kind and the simple name. The generic
 * superclass and interfaces are named through ReflectionUtils and appended after "extends" or
 * "implements". Non-synthetic declared fields, constructors and methods are wrapped in FieldInfo,
 * ConstructorInfo and MethodInfo, and the getters only read the resulting maps.
 */
package fr.midetia.matchers.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable snapshot of a type: its declaration, its direct supertypes and the members it
 * declares itself, all computed once in the constructor.
 */
public class TypeInfo {

	// fields
	private final Class<?> companion;
	/**
	 * Keyed by field name; the LinkedHashMap keeps the order in which getDeclaredFields returned
	 * them.
	 */
	private final Map<String, FieldInfo> declaredFields;
	/**
	 * Keyed by ConstructorInfo's signature text; two members with the same signature text would
	 * leave only the last one put.
	 */
	private final Map<String, ConstructorInfo> declaredConstructors;
	private final Map<String, MethodInfo> declaredMethods;

	// derived fields
	public final String nature;
	/**
	 * Holds abstract, final and static before the visibility word, and this insertion order is the
	 * word order used in declaration.
	 */
	public final Set<String> mods;
	public final String visibility;
	public final String superclass;
	public final List<String> declaredInterfaces;
	public final String declaration;
	public final String declarationWithSupertypes;

	/**
	 * Each call builds a new snapshot; nothing is cached between calls.
	 */
	public static TypeInfo info(Class<?> cls) {
		return new TypeInfo(cls);
	}

	private TypeInfo(Class<?> cls) {
		this.companion = cls;

		// nature: an annotation type is an interface too
		if (cls.isEnum()) {
			nature = "enum";
		}
		else if (cls.isInterface()) {
			nature = "interface";
		}
		else {
			nature = "class";
		}

		// modifiers (in insertion order)
		mods = new LinkedHashSet<String>();
		// For an interface the bits include ABSTRACT, and for a nested one STATIC as well; the
		// block after visibility strips them.
		int modifiers = cls.getModifiers();
		if (Modifier.isAbstract(modifiers))		mods.add("abstract");
		if (Modifier.isFinal(modifiers)) 			mods.add("final");
		if (Modifier.isStatic(modifiers)) 			mods.add("static");

		// visibility
		if (Modifier.isPublic(modifiers)) {
			visibility = "public";
		}
		else if (Modifier.isProtected(modifiers)) {
			visibility = "protected";
		}
		else if (Modifier.isPrivate(modifiers)) {
			visibility = "private";
		}
		else {
			// An empty visibility stands for package access, and nothing is added to mods for it.
			visibility = "";
		}
		if (!visibility.equals("")) {
			mods.add(visibility);
		}

		// modifiers implied by the kind of type are not written in the source
		if (nature.equals("interface")) {
			mods.remove("abstract");
			mods.remove("static");
		}
		else if (nature.equals("enum")) {
			mods.remove("final");
			mods.remove("static");
		}

		// declaration
		List<String> parts = new ArrayList<String>(mods);
		parts.add(nature);
		parts.add(ReflectionUtils.getSimpleTypeName(cls));
		declaration = String.join(" ", parts);

		// direct supertypes, as declared
		Type genericSuperclass = cls.getGenericSuperclass();
		// A class without an extends clause still has Object here, so superclass is empty only
		// when the call returns null, as for interfaces and Object itself.
		superclass = (genericSuperclass == null) ? "" : ReflectionUtils.getSimpleTypeName(genericSuperclass);
		List<String> interfaces = new ArrayList<String>();
		for (Type genericInterface : cls.getGenericInterfaces()) {
			interfaces.add(ReflectionUtils.getSimpleTypeName(genericInterface));
		}
		declaredInterfaces = Collections.unmodifiableList(interfaces);

		// declaration with supertypes: an interface extends its super-interfaces
		String supertypes = "";
		// For an interface, its getGenericInterfaces are its extends list; a class or enum gets "
		// extends S" and then " implements I, J".
		if (nature.equals("interface")) {
			if (!interfaces.isEmpty()) 	supertypes += " extends " + String.join(", ", interfaces);
		}
		else {
			if (!superclass.isEmpty()) 	supertypes += " extends " + superclass;
			if (!interfaces.isEmpty()) 	supertypes += " implements " + String.join(", ", interfaces);
		}
		declarationWithSupertypes = declaration + supertypes;

		// declared members, without the ones the compiler generates
		Map<String, FieldInfo> fields = new LinkedHashMap<String, FieldInfo>();
		for (Field field : cls.getDeclaredFields()) {
			// Skipping synthetic members leaves out compiler-made ones such as an inner class's
			// reference to its enclosing instance.
			if (!field.isSynthetic()) 	fields.put(field.getName(), FieldInfo.info(field));
		}
		declaredFields = Collections.unmodifiableMap(fields);

		Map<String, ConstructorInfo> constructors = new LinkedHashMap<String, ConstructorInfo>();
		for (Constructor<?> constructor : cls.getDeclaredConstructors()) {
			if (!constructor.isSynthetic()) {
				ConstructorInfo constructorInfo = ConstructorInfo.info(constructor);
				constructors.put(constructorInfo.signature, constructorInfo);
			}
		}
		declaredConstructors = Collections.unmodifiableMap(constructors);

		Map<String, MethodInfo> methods = new LinkedHashMap<String, MethodInfo>();
		// getDeclaredMethods excludes constructors, and the synthetic filter drops bridge methods
		// and lambda bodies.
		for (Method method : cls.getDeclaredMethods()) {
			if (!method.isSynthetic()) {
				MethodInfo methodInfo = MethodInfo.info(method);
				methods.put(methodInfo.signature, methodInfo);
			}
		}
		declaredMethods = Collections.unmodifiableMap(methods);
	}

	public Class<?> getCompanion() {
		return companion;
	}

	/**
	 * Returns null for an unknown name or for an inherited field, since only declared members are
	 * mapped.
	 */
	public FieldInfo getField(String name) {
		return declaredFields.get(name);
	}

	public ConstructorInfo getConstructor(String signature) {
		return declaredConstructors.get(signature);
	}

	public MethodInfo getMethod(String signature) {
		return declaredMethods.get(signature);
	}

	public Map<String, FieldInfo> getDeclaredFields() {
		return declaredFields;
	}

	public Map<String, ConstructorInfo> getDeclaredConstructors() {
		return declaredConstructors;
	}

	public Map<String, MethodInfo> getDeclaredMethods() {
		return declaredMethods;
	}

	/**
	 * Key-set views of the unmodifiable maps, so they keep declaration order and reject changes.
	 */
	public Set<String> getDeclaredFieldsNames() {
		return declaredFields.keySet();
	}

	public Set<String> getDeclaredConstructorsSignatures() {
		return declaredConstructors.keySet();
	}

	public Set<String> getDeclaredMethodsSignatures() {
		return declaredMethods.keySet();
	}

	@Override
	public String toString() {
		// Prints the declaration without its supertypes; declarationWithSupertypes holds the
		// longer form.
		return declaration;
	}

}
