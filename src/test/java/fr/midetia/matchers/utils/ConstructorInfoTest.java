/*
 * Checks that ConstructorInfo reports the fields, signature, modifiers and declaration of each
 * DummyClass constructor, plus one generic JDK constructor. The setup method fetches the declared
 * constructors and sorts them by parameter count, so each test can index them by position. Every
 * test then builds a fresh info and compares the results with expected values.
 */
package fr.midetia.matchers.utils;

import static fr.midetia.matchers.utils.ConstructorInfo.info;
import static org.assertj.core.api.Assertions.assertThat;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class ConstructorInfoTest {

	private Constructor<?>[] constructors;
	private ConstructorInfo info;
	
	@BeforeEach
	void setup() {
		// DummyClass
		Class<?> cls = DummyClass.class;
		// getDeclaredConstructors returns its results in no particular order, so without the sort
		// below the indexes would not reliably point to the same constructors.
		constructors = cls.getDeclaredConstructors();
		Arrays.sort(constructors, new Comparator<Constructor<?>>() {
			@Override
			public int compare(Constructor<?> o1, Constructor<?> o2) {
				// DummyClass's four constructors take 0, 1, 2 and 3 parameters, so this order is
				// total: index 0 is DummyClass() and index 3 is DummyClass(int, double, long).
				return o1.getParameterCount() - o2.getParameterCount();
			}
		});
		// Resets the shared field so that no test sees an info built by another.
		info = null;
	}
	
	@Test
	void constructorForGenericType() throws NoSuchMethodException, SecurityException {
		// ArrayList's no-argument constructor shows the split between the generic-aware class name
		// ArrayList<E> and the erased name used in the signature.
		Class<?> cls = ArrayList.class;
		Constructor<?> constructor = cls.getDeclaredConstructor();
		info = info(constructor);
		assertThat(info.declaringClass).isSameAs(cls);
		assertThat(info.declaringClassName).isEqualTo("ArrayList<E>");
		assertThat(info.constructor).isSameAs(constructor);
		assertThat(info.params).isEmpty();
		assertThat(info.signature).isEqualTo("ArrayList()");
		assertThat(info.visibility).isEqualTo("public");		
	}
	
	@Test
	void make() {
		// fields
		info = info(constructors[0]);
		assertThat(info.declaringClass).isSameAs(DummyClass.class);
		assertThat(info.declaringClassName).isEqualTo("DummyClass");
		assertThat(info.constructor)				.isSameAs(constructors[0]);
		// containsExactly also checks the parameter order against the reflected array.
		assertThat(info.params)						.containsExactly(constructors[0].getParameters());
		
		info = info(constructors[1]);
		assertThat(info.declaringClass).isSameAs(DummyClass.class);
		assertThat(info.declaringClassName).isEqualTo("DummyClass");
		assertThat(info.constructor)				.isSameAs(constructors[1]);
		assertThat(info.params)						.containsExactly(constructors[1].getParameters());

		info = info(constructors[2]);
		assertThat(info.declaringClass).isSameAs(DummyClass.class);
		assertThat(info.declaringClassName).isEqualTo("DummyClass");
		assertThat(info.constructor)				.isSameAs(constructors[2]);
		assertThat(info.params)						.containsExactly(constructors[2].getParameters());

		info = info(constructors[3]);
		assertThat(info.declaringClass).isSameAs(DummyClass.class);
		assertThat(info.declaringClassName).isEqualTo("DummyClass");
		assertThat(info.constructor)				.isSameAs(constructors[3]);
		assertThat(info.params)						.containsExactly(constructors[3].getParameters());
	}
	
	@Test
	void signature() {
		int i = 0;
		info = info(constructors[i++]);
		assertThat(info.signature)					.isEqualTo("DummyClass()");

		info = info(constructors[i++]);
		assertThat(info.signature)					.isEqualTo("DummyClass(int)");
		
		info = info(constructors[i++]);
		// Generic parameter types keep their type arguments in the signature, while the class name
		// part stays erased.
		assertThat(info.signature)					.isEqualTo("DummyClass(ArrayList<Integer>, int)");

		info = info(constructors[i++]);
		assertThat(info.signature)					.isEqualTo("DummyClass(int, double, long)");
	}

	@Test
	void mods() {
		int i = 0;
		info = info(constructors[i++]);
		assertThat(info.mods)						.containsExactly("public");
		assertThat(info.visibility)					.isEqualTo("public");
		
		info = info(constructors[i++]);
		assertThat(info.mods)						.containsExactly("protected");
		assertThat(info.visibility)					.isEqualTo("protected");
		
		info = info(constructors[i++]);
		assertThat(info.mods)						.containsExactly("public");
		assertThat(info.visibility)					.isEqualTo("public");

		info = info(constructors[i++]);
		// DummyClass(int, double, long) is package-private, so it has no visibility keyword.
		assertThat(info.mods)						.isEmpty();
		assertThat(info.visibility)					.isEqualTo("");
	}

	@Test
	void declaration() {
		int i = 0;
		info = info(constructors[i++]);
		assertThat(info.declaration)				.isEqualTo("public DummyClass()");
		
		info = info(constructors[i++]);
		assertThat(info.declaration)				.isEqualTo("protected DummyClass(int)");
		
		info = info(constructors[i++]);
		assertThat(info.declaration)				.isEqualTo("public DummyClass(ArrayList<Integer>, int)");
		
		info = info(constructors[i++]);
		// With empty mods, no leading space is added before the signature.
		assertThat(info.declaration)				.isEqualTo("DummyClass(int, double, long)");
	}
	
}
