// Stand-in for com.boon.android.trivialdrivesample.util.IabHelper (the game's copy of Google's TrivialDrive
// in-app billing helper, which talks to the Play Store billing service; not served by any registry).
// Billing stand-in: it answers unpaid. Setup succeeds and inventory queries answer from the stand-in store below,
// which has no products and owns nothing; a purchase flow is never paid (the user cancels). Only a test's own
// call may set otherwise, by filling PRICES (sku -> price) or OWNED (skus the user owns).
package com.boon.android.trivialdrivesample.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
    public static final int IABHELPER_USER_CANCELLED = -1005;

    /** The stand-in store's catalogue, sku -> price; empty unless a test fills it. */
    public static final Map<String, String> PRICES = Collections.synchronizedMap(new HashMap<>());
    /** Skus the user owns; empty (unpaid) unless a test fills it. */
    public static final Set<String> OWNED = Collections.synchronizedSet(new HashSet<>());

    private static final String TAG = "IabHelper";

    private final Context mContext;
    private final String mSignatureBase64;
    private boolean mDebugLog = false;
    private boolean mSetupDone = false;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    public interface OnConsumeMultiFinishedListener {
        void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results);
    }

    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mSignatureBase64 = base64PublicKey;
    }

    public void enableDebugLogging(boolean enable) {
        mDebugLog = enable;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        if (mSetupDone) throw new IllegalStateException("IAB helper is already set up.");
        logDebug("Starting in-app billing setup.");
        mSetupDone = true;
        if (listener != null) listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public boolean isSetupDone() {
        return mSetupDone;
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreSkus, QueryInventoryFinishedListener listener) {
        checkSetupDone("queryInventory");
        Inventory inv = new Inventory();
        List<String> skus = moreSkus == null ? new ArrayList<>() : new ArrayList<>(moreSkus);
        for (String sku : skus) {
            if (querySkuDetails && PRICES.containsKey(sku)) inv.addSkuDetails(new SkuDetails(sku, PRICES.get(sku)));
            if (OWNED.contains(sku)) inv.addPurchase(new Purchase(sku, ""));
        }
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inv);
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
        checkSetupDone("launchPurchaseFlow");
        logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
        IabResult result = OWNED.contains(sku)
                ? new IabResult(BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED, "Unable to buy item")
                : new IabResult(IABHELPER_USER_CANCELLED, "User canceled.");
        if (listener != null) listener.onIabPurchaseFinished(result, null);
    }

    /** The stand-in answers purchase flows at once, so no activity result is ever its own. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void consumeAsync(List<Purchase> purchases, OnConsumeMultiFinishedListener listener) {
        checkSetupDone("consume");
        List<IabResult> results = new ArrayList<>();
        for (Purchase p : purchases) {
            OWNED.remove(p.getSku());
            results.add(new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + p.getSku()));
        }
        if (listener != null) listener.onConsumeMultiFinished(purchases, results);
    }

    private void checkSetupDone(String operation) {
        if (!mSetupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    private void logDebug(String msg) {
        if (mDebugLog) Log.d(TAG, msg);
    }
}
