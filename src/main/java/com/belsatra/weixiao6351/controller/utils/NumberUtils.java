/*
 * Formats numbers as short text for display.
 */
package com.belsatra.weixiao6351.controller.utils;

import java.text.DecimalFormat;

public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * A score with at most two decimals and no trailing zeros: 95.0 gives "95", 87.50 gives "87.5".
     */
    public static String format(double value) {
        // Rounding is half-even, so 87.125 gives "87.12". The decimal mark follows the device
        // locale.
        return new DecimalFormat("0.##").format(value);
    }
}
