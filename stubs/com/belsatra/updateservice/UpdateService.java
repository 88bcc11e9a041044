/*
 * Stand-in for the app's release server, which the app asks for its newest version and which
 * cannot be had here. It knows of no release, so every check finds the running version current.
 */
package com.belsatra.updateservice;

public final class UpdateService {

    private UpdateService() {
    }

    /**
     * The newest release's version code, or -1 when none is known.
     */
    public static int latestVersionCode() {
        return -1;
    }
}
