/*
 * Test fixture whose members mix access levels, static and final modifiers, and generic and array
 * types. ConstructorInfoTest relies on its four constructors having distinct parameter counts and
 * visibilities, and FieldInfoTest relies on its five fields.
 */
package fr.midetia.matchers.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.RandomAccess;

class DummyClass implements RandomAccess, Cloneable {
	
	public static final String NAME	= "MY_NAME";

	private ArrayList<Integer> x;
	private int y;
	Date[] z;
	protected Double t;
	
	public DummyClass() {}
	
	protected DummyClass(int n) {}
	
	public DummyClass(ArrayList<Integer> x, int y) {}
	
	DummyClass(int n, double x, long l) {}

	@Override
	public boolean equals(Object o) {
		return true;
	}

	public static String getName() {
		return NAME;
	}

	ArrayList<Integer> getX() {
		return x;
	}

	protected int getY() {
		return y;
	}

	private final int getY(boolean dummy) {
		return y;
	}

	public Date[] getZ() throws IOException {
		return z;
	}

	@Override
	public int hashCode() {
		return Objects.hash(x, y);
	}
	
	protected static final void pass() {}
	
}
