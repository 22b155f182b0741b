/*
 * Captures a reflected constructor and precomputes the strings that describe it. These are a
 * generic-aware class name and a signature built from the erased simple name plus
 * ReflectionUtils.getSignature over the parameters. They also include the visibility keyword and a
 * full declaration. Every result is a public final field set once here, so callers read the fields
 * directly after calling info.
 */
package fr.midetia.matchers.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ConstructorInfo {

	// fields
	public final Constructor<?> constructor;
	public final Class<?> declaringClass;
	public final List<Parameter> params;
	
	// derived fields
	public final String declaringClassName;
	/**
	 * Plain getSimpleName without type parameters, for example ArrayList where declaringClassName
	 * is ArrayList<E>.
	 */
	public final String declaringClassErasedName;
	public final String signature;
	public final Set<String> mods;
	public final String visibility;
	public final String declaration;
	
 	public static ConstructorInfo info(Constructor<?> constructor) {
		return new ConstructorInfo(constructor);
	}
	
	private ConstructorInfo(Constructor<?> constructor) {		
		// fields
		this.constructor = constructor;
		this.declaringClass = constructor.getDeclaringClass();
		
		// parameters
		this.params = new ArrayList<Parameter>();
		for (Parameter param : constructor.getParameters()) {
			this.params.add(param);
		}
		
		// declaring class name as the constructor name
		this.declaringClassName = ReflectionUtils.getSimpleTypeName(declaringClass);
		this.declaringClassErasedName = declaringClass.getSimpleName();
		
		// constructor signature
		this.signature = String.format("%s(%s)", declaringClassErasedName, ReflectionUtils.getSignature(params));
		
		// modifiers (non ordered)
		mods = new LinkedHashSet<String>();
		int modifiers = constructor.getModifiers();
		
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
			// Package-private access has no keyword, so visibility is empty and nothing is added
			// to mods.
			visibility = "";
		}
		if (!visibility.equals("")) {
			mods.add(visibility);
		}
		
		// declaration
		if (mods.isEmpty()) {
			// Only the visibility can enter mods, so a package-private constructor's declaration
			// is just its signature, for example DummyClass(int, double, long), with no leading
			// space.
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
