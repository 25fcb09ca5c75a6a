package com.netflix.msl.client.config;

/**
 * Supplies the boot keys and the app boot retry settings; the retry delay is in milliseconds.
 */
public interface BootConfig {

    // Returns the MSL boot keys.
    AppBootKeys getMslBootKeys();

    //Return the number of retries on app boot failure
    int getNumberOfRetriesOnFailure();

    //the delay pattern that will be used to retry app boot on failure
    int getDelayOnAppBootRetriesInMs();

    //Returns whether appBoot over Http is supported
    boolean isAppbootOverHttpSupported();
}
