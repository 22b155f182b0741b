/*
 * Member-less interface fixture extending Cloneable and RandomAccess.
 */
package fr.midetia.matchers.assertions;

import java.util.RandomAccess;

interface DummyInterface extends Cloneable, RandomAccess {
	
}
