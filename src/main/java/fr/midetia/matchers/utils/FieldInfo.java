/*
 * Captures a reflected field and precomputes its name, a generic-aware type name from
 * ReflectionUtils, a type-then-name signature, its modifier keywords, its visibility and a
 * declaration line. The constructor fills mods in a fixed insertion order. It then strips the
 * keywords an interface implies before building the declaration.
 */
package fr.midetia.matchers.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

public class FieldInfo {

	// fields
	public final Field field;
	public final Class<?> declaringClass;
	
	// derived fields
	public final String declaringClassName;
	public final String name;
	public final String type;
	public final String signature;
	public final Set<String> mods;
	public final String visibility;
	public final String declaration;
	
 	public static FieldInfo info(Field field) {
		return new FieldInfo(field);
	}
	
	private FieldInfo(Field field) {		
		this.field = field;
		this.declaringClass = field.getDeclaringClass();
		this.declaringClassName = ReflectionUtils.getSimpleTypeName(declaringClass);
		this.name = field.getName();
		this.type = ReflectionUtils.getSimpleTypeName(field);
		this.signature = type + " " + name;
		
		// modifiers (non ordered)
		mods = new LinkedHashSet<String>();
		// Keywords go into the LinkedHashSet in the order final, static, visibility, so a public
		// static final field is declared as final static public.
		int modifiers = field.getModifiers();
		
		// acquired modifiers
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
			visibility = "";
		}
		if (!visibility.equals("")) {
			mods.add(visibility);
		}
		
		// in an interface fields are implicitly declared 
		// as final, static, and public
		if (declaringClass.isInterface()) {
			// Only mods is stripped while visibility stays "public". For an interface constant the
			// declaration is therefore just the signature, for example int MY_CONSTANT.
			mods.remove("final");
			mods.remove("static");
			mods.remove("public");
		}
		// declaration
		if (mods.isEmpty()) {
			declaration = signature;
		}
		else {
			declaration = String.join(" ", mods) + " " + signature;
		}		
	}

	@Override
	public String toString() {
		return signature;
	}

}
