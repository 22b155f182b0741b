/*
 * Converts between Java type names and Class objects. removePackagePrefixes strips package
 * qualifiers from type text, and the getSimpleTypeName overloads feed it the generic form of a
 * class, field, return or parameter type. getSignature joins parameter names for MethodInfo, and
 * forName goes the other way, from a source-style name such as "int[][]" to a Class.
 */
package fr.midetia.matchers.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ReflectionUtils {

	public static String removePackagePrefixes(String name) {
		// Each dotted run is replaced by its last segment, inside generics and arrays too:
		// "java.util.Map<java.lang.String, java.lang.Integer[]>" becomes "Map<String, Integer[]>".
		return name.replaceAll("(\\w+\\.)*(\\w+)", "$2");
	}

	public static Class<?> forName(String name) throws ClassNotFoundException {
		// Type arguments are dropped greedily up to the last ">", because Class.forName does not
		// accept them.
		String cleanedName = name.replaceFirst("<.*>", "");
		if (cleanedName.contains("[]")) {
			String elementName = cleanedName.replaceAll("\\[\\]", "");
			// Builds the JVM array descriptor: one "[" per "[]" pair and an "L" before the
			// element, so "int[][]" gives "[[Lint", which the switch below rewrites to "[[I", and
			// "java.lang.String[]" gives "[Ljava.lang.String;".
			cleanedName = new StringBuilder("[L").append(cleanedName.replaceFirst("\\[\\]", "")).toString();
			while (cleanedName.contains("[]")) {
				cleanedName = new StringBuilder("[").append(cleanedName.replaceFirst("\\[\\]", "")).toString();
			}
			switch (elementName) {
			case "byte":
				cleanedName = cleanedName.replaceAll("Lbyte", "B");
				break;
			case "short":
				cleanedName = cleanedName.replaceAll("Lshort", "S");
				break;
			case "int":
				cleanedName = cleanedName.replaceAll("Lint", "I");
				break;
			case "long":
				cleanedName = cleanedName.replaceAll("Llong", "J");
				break;
			case "float":
				cleanedName = cleanedName.replaceAll("Lfloat", "F");
				break;
			case "double":
				cleanedName = cleanedName.replaceAll("Ldouble", "D");
				break;
			case "char":
				cleanedName = cleanedName.replaceAll("Lchar", "C");
				break;
			case "boolean":
				cleanedName = cleanedName.replaceAll("Lboolean", "Z");
				break;
			default:
				cleanedName = new StringBuilder(cleanedName).append(";").toString();
				break;
			}
		}

		// Primitive names cannot be loaded by Class.forName, so they map to class literals; array
		// descriptors fall to default.
		switch (cleanedName) {
		case "byte":
			return byte.class;
		case "short":
			return short.class;
		case "int":
			return int.class;
		case "long":
			return long.class;
		case "float":
			return float.class;
		case "double":
			return double.class;
		case "char":
			return char.class;
		case "boolean":
			return boolean.class;
		default:
			return Class.forName(cleanedName);
		}
	}

	public static String getSimpleTypeName(Type type) {
		return removePackagePrefixes(type.getTypeName());
	}

	public static String getSimpleTypeName(Class<?> cls) {
		TypeVariable<?>[] genericParameters = cls.getTypeParameters();
		// A generic class gets its variable names appended: Arrays.toString gives "[K, V]",
		// rewritten to "<K, V>", so a class Box<T> yields "Box<T>".
		if (genericParameters.length >= 1) {
			String gen = Arrays.toString(genericParameters);
			gen = gen.replaceFirst("\\[", "<");
			gen = gen.replaceAll("\\]$", ">");
			return new StringBuilder(removePackagePrefixes(cls.getTypeName())).append(gen).toString();
		} else {
			return removePackagePrefixes(cls.getTypeName());
		}
	}

	public static String getSimpleTypeName(Field field) {
		return removePackagePrefixes(field.getGenericType().getTypeName());
	}

	/**
	 * Uses the generic return type, so ArrayList<Integer> stays "ArrayList<Integer>" rather than
	 * "ArrayList".
	 */
	public static String getSimpleTypeName(Method method) {
		return removePackagePrefixes(method.getGenericReturnType().getTypeName());
	}

	public static String getSimpleTypeName(Parameter param) {
		return removePackagePrefixes(param.getParameterizedType().getTypeName());
	}

	public static String getSignature(Parameter... params) {
		return Arrays.stream(params).map(ReflectionUtils::getSimpleTypeName).collect(Collectors.joining(", "));
	}

	/**
	 * An empty list joins to "", giving signatures such as "getX()".
	 */
	public static String getSignature(List<Parameter> params) {
		return params.stream().map(ReflectionUtils::getSimpleTypeName).collect(Collectors.joining(", "));
	}
}
