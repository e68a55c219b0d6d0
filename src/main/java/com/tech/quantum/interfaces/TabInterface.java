/*
 * Single no-argument callback, goToFragment, for the implementer to act on.
 */
package com.tech.quantum.interfaces;

public interface TabInterface {
	void goToFragment();
}
