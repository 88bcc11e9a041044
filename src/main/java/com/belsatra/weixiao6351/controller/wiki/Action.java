/*
 * Declares one no-argument callback, execute, which returns nothing.
 */
package com.belsatra.weixiao6351.controller.wiki;

public interface Action {
	void execute();
}
