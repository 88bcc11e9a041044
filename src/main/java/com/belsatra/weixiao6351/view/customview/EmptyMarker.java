/*
 * Declares no members; implementing it adds a type but no behaviour.
 */
package com.belsatra.weixiao6351.view.customview;

public interface EmptyMarker {
}
