/*
 * Member-less package-private class that implements only Serializable.
 */
package fr.midetia.matchers.assertions;

import java.io.Serializable;

class DummierClass implements Serializable {

}
