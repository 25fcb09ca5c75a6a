/* Stand-in for the MSL (message security layer) library, the maker's; not fetched. Only the members the client calls; no real cryptography. */
package com.netflix.msl.i;

/** Application ID (the name the app ID authentication data uses): the ID and the version of its key. */
public final class set {
    private final String appId;
    private final int keyVersion;

    public set(final String appId, final int keyVersion) {
        this.appId = appId;
        this.keyVersion = keyVersion;
    }

    /** The application ID. */
    public String set() { return appId; }

    /** The version of the application key. */
    public int diff() { return keyVersion; }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof set)) return false;
        final set that = (set) obj;
        return appId.equals(that.appId) && keyVersion == that.keyVersion;
    }

    @Override
    public int hashCode() { return appId.hashCode() ^ keyVersion; }
}
