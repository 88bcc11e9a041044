/*
 * Empty final class with no members or behavior.
 */
package com.belsatra.weixiao6351;

public final class Placeholder {
}
