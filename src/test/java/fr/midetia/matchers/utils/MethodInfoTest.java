/*
 * Checks MethodInfo against the declared methods of DummyClass and against two DummyInterface
 * methods. setup sorts the methods into a fixed order, and each positional test steps an index
 * through that order, which the block comments list as declarations; adding, removing or renaming
 * a DummyClass method shifts every later expectation. The make test loops over all methods for the
 * fields that do not depend on position.
 */
package fr.midetia.matchers.utils;

import static org.assertj.core.api.Assertions.assertThat;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class MethodInfoTest {

	private Method[] methods;
	private MethodInfo info;

	@BeforeEach
	void setup() {
		Class<DummyClass> cls = DummyClass.class;

		this.methods = cls.getDeclaredMethods();

		// getDeclaredMethods returns methods in no particular order, so they are sorted by name
		// and, for overloads, by parameter count, giving equals, getName, getX, getY(),
		// getY(boolean), getZ, hashCode, pass.
		Arrays.sort(this.methods, new Comparator<Method>() {

			@Override
			public int compare(Method o1, Method o2) {
				if (o1.getName().equals(o2.getName())) {
					// Counts are small non-negative ints, so the difference cannot overflow;
					// getY() lands before getY(boolean).
					return o1.getParameterCount() - o2.getParameterCount();
				} else {
					return o1.getName().compareTo(o2.getName());
				}
			}
		});

		// Each test starts with no MethodInfo and assigns one before reading it.
		this.info = null;
	}

	@Test
	void make() {
		for (Method method : this.methods) {
			this.info = MethodInfo.info(method);

			assertThat(this.info.declaringClass).isSameAs(DummyClass.class);
			// Holds only if DummyClass has no type parameters, since getSimpleTypeName(Class)
			// would append e.g. "<T>".
			assertThat(this.info.declaringClassName).isEqualTo("DummyClass");
			assertThat(this.info.method).isSameAs(method);
			// The list built in the constructor keeps getParameters order, which containsExactly
			// checks.
			assertThat(this.info.params).containsExactly(method.getParameters());
			assertThat(this.info.name).isEqualTo(method.getName());
		}
	}

	@Test
	void signature() {
		/*
		 * public boolean equals(Object obj) static public String getName() public
		 * ArrayList<Integer> getX() protected int getY() final private int
		 * getY(boolean) public Date[] getZ() public int hashCode() final
		 * protected void pass()
		 */
		int i = 0;
		// The index advances after each read, so methods[0] through methods[7] are visited in
		// sorted order.
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.signature).isEqualTo("equals(Object)");
		assertThat(this.info.returns).isEqualTo("boolean");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.signature).isEqualTo("getName()");
		assertThat(this.info.returns).isEqualTo("String");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.signature).isEqualTo("getX()");
		// The generic return type keeps its type argument, and both qualified names are shortened
		// to "ArrayList<Integer>".
		assertThat(this.info.returns).isEqualTo("ArrayList<Integer>");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.signature).isEqualTo("getY()");
		assertThat(this.info.returns).isEqualTo("int");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.signature).isEqualTo("getY(boolean)");
		assertThat(this.info.returns).isEqualTo("int");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.signature).isEqualTo("getZ()");
		// Array return types keep their brackets after the package is removed.
		assertThat(this.info.returns).isEqualTo("Date[]");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.signature).isEqualTo("hashCode()");
		assertThat(this.info.returns).isEqualTo("int");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.signature).isEqualTo("pass()");
		assertThat(this.info.returns).isEqualTo("void");
	}

	@Test
	void mods() {
		/*
		 * public boolean equals(Object obj) static public String getName() public
		 * ArrayList<Integer> getX() protected int getY() final private int
		 * getY(boolean) public Date[] getZ() public int hashCode() final
		 * protected void pass()
		 */
		int i = 0;
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.mods).containsExactlyInAnyOrder("public");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.mods).containsExactlyInAnyOrder("public", "static");
		this.info = MethodInfo.info(this.methods[i++]);
		// getX is package-private and neither final nor static, so mods is empty and visibility is
		// "".
		assertThat(this.info.mods).containsExactlyInAnyOrder(/* nothing */);
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.mods).containsExactlyInAnyOrder("protected");
		this.info = MethodInfo.info(this.methods[i++]);
		// The set holds final before private, but containsExactlyInAnyOrder ignores order; the
		// declaration test checks it.
		assertThat(this.info.mods).containsExactlyInAnyOrder("private", "final");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.mods).containsExactlyInAnyOrder("public");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.mods).containsExactlyInAnyOrder("public");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.mods).containsExactlyInAnyOrder("protected", "static", "final");
	}

	@Test
	void visibility() {
		/*
		 * public boolean equals(Object obj) static public String getName() public
		 * ArrayList<Integer> getX() protected int getY() final private int
		 * getY(boolean) public Date[] getZ() public int hashCode() final
		 * protected void pass()
		 */
		int i = 0;
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.visibility).isEqualTo("public");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.visibility).isEqualTo("public");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.visibility).isEqualTo("");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.visibility).isEqualTo("protected");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.visibility).isEqualTo("private");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.visibility).isEqualTo("public");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.visibility).isEqualTo("public");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.visibility).isEqualTo("protected");
	}

	@Test
	void declaration() {
		/*
		 * public boolean equals(Object obj) static public String getName() public
		 * ArrayList<Integer> getX() protected int getY() final private int
		 * getY(boolean) public Date[] getZ() public int hashCode() final
		 * protected void pass()
		 */
		int i = 0;
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.declaration).isEqualTo("public boolean equals(Object)");
		this.info = MethodInfo.info(this.methods[i++]);
		// static is inserted before the visibility, hence "static public".
		assertThat(this.info.declaration).isEqualTo("static public String getName()");
		this.info = MethodInfo.info(this.methods[i++]);
		// No modifiers, so no leading space before the return type.
		assertThat(this.info.declaration).isEqualTo("ArrayList<Integer> getX()");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.declaration).isEqualTo("protected int getY()");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.declaration).isEqualTo("final private int getY(boolean)");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.declaration).isEqualTo("public Date[] getZ()");
		this.info = MethodInfo.info(this.methods[i++]);
		assertThat(this.info.declaration).isEqualTo("public int hashCode()");
		this.info = MethodInfo.info(this.methods[i++]);
		// Order follows insertion in MethodInfo: final, static, then visibility.
		assertThat(this.info.declaration).isEqualTo("final static protected void pass()");
	}

	@Test
	void testInterfaceMethodModifiers() throws NoSuchMethodException, SecurityException {
		// int myMethod(Boolean la);
		this.info = MethodInfo.info(DummyInterface.class.getDeclaredMethod("myMethod", Boolean.class));

		// Interface methods are implicitly public, so visibility reports it even though mods drops
		// it.
		assertThat(this.info.visibility).isEqualTo("public");
		assertThat(this.info.signature).isEqualTo("myMethod(Boolean)");
		assertThat(this.info.mods).doesNotContain("public", "abstract");
		// With mods emptied, the declaration is just return type and signature.
		assertThat(this.info.declaration).isEqualTo("int myMethod(Boolean)");

		// int value();
		this.info = MethodInfo.info(DummyInterface.class.getDeclaredMethod("value"));

		assertThat(this.info.visibility).isEqualTo("public");
		assertThat(this.info.signature).isEqualTo("value()");
		assertThat(this.info.mods).doesNotContain("public", "abstract");
		assertThat(this.info.declaration).isEqualTo("int value()");
	}
}
