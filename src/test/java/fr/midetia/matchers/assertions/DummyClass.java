/*
 * Reflection fixture whose declarations, not its behaviour, the tests inspect. It has five fields
 * and several methods with mixed modifiers, four constructors spanning public, protected and
 * package-private, and two implemented interfaces.
 */
package fr.midetia.matchers.assertions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.RandomAccess;

class DummyClass implements RandomAccess, Cloneable {

	public static final String NAME = "MY_NAME";
	private ArrayList<Integer> x;
	private int y;
	Date[] z;
	protected Double t;
	
	/**
	 * Constructor bodies are empty, since only signatures and visibility matter to the tests.
	 */
	public DummyClass(ArrayList<Integer> x, int y) { 
		
	}
	
	protected DummyClass(int n) {
		
	}
	
	DummyClass(int n, double x, long l) {
		
	}
	
	public DummyClass() {
		
	}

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
	

	protected static final void pass() {
	}
	
}
