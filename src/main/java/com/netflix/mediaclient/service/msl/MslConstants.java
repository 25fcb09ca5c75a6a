/*
 * Holds two fixed ECC boot keys for the SHARKBOOT groups, one for production and one for test,
 * built once when the class loads. Callers pick one with a flag and get the same shared instance
 * on every call.
 */
package com.netflix.mediaclient.service.msl;

import com.netflix.msl.client.config.BootKey;

public final class MslConstants {
    private static final String MSL_SHARKBOOT_ECC_KEY = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE4mXYZP8delt7ZUr1sL/h8/Uwg+KrKi65YsfLuWpV/Z6hUQ5t45c7BQpNQZ1+JfMh9vUTdZHeiJf2dk/0rR+1Ug==";
    private static final BootKey MSL_SHARKBOOT_ECC_KEY_PROD = new BootKey(BootKey.Type.ECC, MSL_SHARKBOOT_ECC_KEY, BootKey.Group.SHARKBOOT);
    private static final String MSL_SHARKBOOT_ECC_TEST_KEY = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEKX2J2nMFuFJOGlFEWikMsSMW5Eiy3/JlLIE61a9/qwRPaU44XN8/PykRgneT6h3KNrjSmSstr7bGzYYUSK6WVg==";
    /**
     * The test key differs from the production key in both its encoded key text and its group,
     * SHARKBOOT_TEST.
     */
    private static final BootKey MSL_SHARKBOOT_ECC_KEY_TEST = new BootKey(BootKey.Type.ECC, MSL_SHARKBOOT_ECC_TEST_KEY, BootKey.Group.SHARKBOOT_TEST);

    private MslConstants() {
    }

    /**
     * A true flag returns the test key, and false returns the production key.
     */
    public static BootKey getMslAppBootEccKey(boolean useTest) {
        if (useTest) {
            return MSL_SHARKBOOT_ECC_KEY_TEST;
        }
        return MSL_SHARKBOOT_ECC_KEY_PROD;
    }
}
