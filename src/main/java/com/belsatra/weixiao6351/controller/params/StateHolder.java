/*
 * Holds one CoreEngine, created when the class initializes, in a static package-visible field.
 */
package com.belsatra.weixiao6351.controller.params;

final class StateHolder {
	static CoreEngine instance = new CoreEngine();
}
