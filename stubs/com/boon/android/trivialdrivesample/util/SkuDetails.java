// Stand-in for com.boon.android.trivialdrivesample.util.SkuDetails (TrivialDrive billing helper; see IabHelper):
// a product of the store and its price.
package com.boon.android.trivialdrivesample.util;

public class SkuDetails {
    private final String mSku;
    private final String mPrice;

    public SkuDetails(String sku, String price) {
        mSku = sku;
        mPrice = price;
    }

    public String getSku() {
        return mSku;
    }

    public String getPrice() {
        return mPrice;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + mSku + " " + mPrice;
    }
}
