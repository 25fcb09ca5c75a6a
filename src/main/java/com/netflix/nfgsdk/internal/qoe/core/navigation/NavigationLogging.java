package com.netflix.nfgsdk.internal.qoe.core.navigation;

import com.netflix.mediaclient.LogTagProvider;

/** Log tag of the navigation session logging, read by {@link NavigationLogger}. */
final class NavigationLogging {
    static final Object TAG_PROVIDER = new LogTagProvider("NavigationLogger");

    private NavigationLogging() {
    }
}
