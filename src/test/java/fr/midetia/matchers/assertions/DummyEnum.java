/*
 * Minimal enum fixture with three constants and no other members.
 */
package fr.midetia.matchers.assertions;

enum DummyEnum {A, B, C}
