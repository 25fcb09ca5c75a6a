// Stand-in for com.boon.android.trivialdrivesample.util.Purchase (TrivialDrive billing helper; see IabHelper):
// an owned item, its sku and developer payload.
package com.boon.android.trivialdrivesample.util;

public class Purchase {
    private final String mSku;
    private final String mDeveloperPayload;

    public Purchase(String sku, String developerPayload) {
        mSku = sku;
        mDeveloperPayload = developerPayload;
    }

    public String getSku() {
        return mSku;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    @Override
    public String toString() {
        return "PurchaseInfo:" + mSku;
    }
}
