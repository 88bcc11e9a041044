/*
 * Stand-in for the app's release server, which the app asks for its newest version and which
 * cannot be had here. It gives the release that a run or test tells it with release(versionCode);
 * it knows of none until told (release(-1) forgets it), so by default the running version is
 * current.
 */
package com.belsatra.updateservice;

public final class UpdateService {

    private static volatile int latest = -1;

    private UpdateService() {
    }

    /**
     * The newest release's version code, or -1 when none is known.
     */
    public static int latestVersionCode() {
        return latest;
    }

    /** Tells the stand-in of the newest release by its version code; -1 for none. */
    public static void release(int versionCode) {
        latest = versionCode;
    }
}
