package com.netflix.games.sharing;

import com.netflix.mediaclient.ui.sharing.ShareResult;

public interface ShareMetrics {
    void logModalShown(ShareModalConfig gameScore, String url);

    void logModalResult(ShareResult moduleName, String editJob, long jobName, String url);

    // Bit 1 of mask drops the share result, bit 2 drops the second argument.
    static void recordWithDefaults(ShareMetrics shareMetrics, ShareResult shareResult, String uiName, long moduleName, String editJob, int mask) {
        // Other mask bits are ignored. For example, mask 3 nulls both values and mask 0 passes
        // everything through.
        shareMetrics.logModalResult((mask & 1) != 0 ? null : shareResult, (mask & 2) != 0 ? null : uiName, moduleName, editJob);
    }
}
