package com.belsatra.weixiao6351.controller.utils;

/**
 * Handed to ImageLoader.loadImage with each load; its implementers keep the screen the load is
 * for.
 */
public interface Callback {
}
