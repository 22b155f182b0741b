/*
 * Turns one reflected Method into printable text. The constructor reads the method once and fills
 * every public final field, with ReflectionUtils shortening qualified and generic type names.
 * Later fields build on earlier ones: params give signature, modifiers give mods and visibility,
 * and mods, returns and signature join into declaration.
 */
package fr.midetia.matchers.utils;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MethodInfo {

	public final Method method;
	public final Class<?> declaringClass;
	public final String declaringClassName;
	public final List<Parameter> params;

	public final String name;
	public final String signature;
	public final String visibility;
	public final String returns;
	public final Set<String> mods;
	public final String declaration;

	public static MethodInfo info(Method method) {
		return new MethodInfo(method);
	}

	private MethodInfo(Method method) {
		this.method = method;

		this.declaringClass = method.getDeclaringClass();

		this.params = new ArrayList<>();
		for (Parameter param : method.getParameters()) {
			params.add(param);
		}

		this.declaringClassName = ReflectionUtils.getSimpleTypeName(this.declaringClass);
		this.name = method.getName();
		this.returns = ReflectionUtils.getSimpleTypeName(method);
		this.signature = String.format("%s(%s)", this.name, ReflectionUtils.getSignature(this.params));

		// modifiers
		this.mods = new LinkedHashSet<>();
		int modifiers = method.getModifiers();
		// Abstract excludes final and static here, so mods starts as either abstract alone or
		// final then static, in insertion order.
		if (Modifier.isAbstract(modifiers)) {
			this.mods.add("abstract");
		} else {
			if (Modifier.isFinal(modifiers))
				this.mods.add("final");
			if (Modifier.isStatic(modifiers))
				this.mods.add("static");
		}
		// visibility
		if (Modifier.isPublic(modifiers)) {
			this.visibility = "public";
		} else if (Modifier.isProtected(modifiers)) {
			this.visibility = "protected";
		} else if (Modifier.isPrivate(modifiers)) {
			this.visibility = "private";
		} else {
			this.visibility = "";
		}
		// Package-private adds nothing; visibility goes in last, so a final static protected
		// method reads "final static protected".
		if (!visibility.equals(""))
			this.mods.add(this.visibility);

		// Abstract interface methods report public and abstract implicitly; both leave mods while
		// visibility stays "public".
		if (this.declaringClass.isInterface()) {
			this.mods.remove("abstract");
			this.mods.remove("public");
		}
		// Empty mods drops the leading space, giving e.g. "ArrayList<Integer> getX()".
		if (this.mods.isEmpty()) {
			this.declaration = String.format("%s %s", this.returns, this.signature);
		} else {
			this.declaration = String.format("%s %s %s", String.join(" ", this.mods), this.returns, this.signature);
		}
	}

	@Override
	public String toString() {
		return this.signature;
	}
}
