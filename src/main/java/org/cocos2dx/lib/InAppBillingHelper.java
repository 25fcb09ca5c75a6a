/*
 * Exposes in-app billing as static methods backed by one shared instance, which forwards each
 * request to a GooglePlayHelper. Requests flow from a static method to an instance method and then
 * to GooglePlayHelper. Results flow back as static calls such as productPurchased, each of which
 * queues its native method with Cocos2dxHelper.runOnGLThread instead of calling it on the billing
 * callback's thread. Call initInAppBillingHelper first, then addProductId for each product, then
 * startSetup; the later requests depend on setup having been started.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

public class InAppBillingHelper
{
    protected static final String TAG = InAppBillingHelper.class.getSimpleName();

    /**
     * Only Google has behavior: startSetup and handleOnResume act for it alone, while the other
     * instance methods forward to GooglePlayHelper whatever the value.
     */
    enum Marketplace
    {
        Amazon,
        Google,
        None
    }

    /**
     * Created eagerly when the class loads; every static request method delegates to this
     * instance.
     */
    private static InAppBillingHelper sharedInAppBillingHelper = new InAppBillingHelper();
    
    private WeakReference <Cocos2dxActivity> mMainActivity;
    
    /**
     * Single billing backend; each instance request is forwarded to it.
     */
    private GooglePlayHelper mGooglePlayHelper = new GooglePlayHelper();

    // Marketplace variable
    private Marketplace mMarketplace = Marketplace.Google;

    public static Set<String> SKUS = new HashSet<>();

    public static void initInAppBillingHelper (Cocos2dxActivity activity)
    {
        sharedInAppBillingHelper.instanceInitInAppBillingHelper( activity );
    }
    
    public static void startSetup (String key)
    {
        sharedInAppBillingHelper.instanceStartSetup( key );
    }
    
    /**
     * Called from the inventory listener. The native call is deferred into a Runnable for
     * Cocos2dxHelper.runOnGLThread, which can capture the effectively final arguments.
     */
    public static void gotPriceForIdentifier (String price, String productId)
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeGotPriceForIdentifier(price, productId);
            }
        });
    }

    public static void restoreAllPurchases ()
    {
        sharedInAppBillingHelper.instanceRestoreAllPurchases();
    }
    
    public static void tearDownInAppBillingHelper ()
    {
        sharedInAppBillingHelper.instanceTearDownInAppBillingHelper();
    }
    
    public static void buyProduct ( String productId )
    {
        sharedInAppBillingHelper.instanceBuyProduct( productId );
    }
    
    public static boolean handleActivityResult ( int requestCode, int resultCode, Intent data )
    {
        return sharedInAppBillingHelper.instanceHandleActivityResult( requestCode, resultCode, data );
    }
    
    public static void handleOnResume ()
    {
        sharedInAppBillingHelper.instanceHandleOnResume();
    }
    
    public static void consumePurchases ()
    {
        sharedInAppBillingHelper.instanceConsumePurchases();
    }
    
    public static void consumePurchase ( String productId )
    {
        sharedInAppBillingHelper.instanceConsumePurchase( productId );
    }

    public static void addProductId(String productId) {
        Log.d(TAG, "addProductId called with: " + productId);
        sharedInAppBillingHelper.instanceAddProductId(productId);
    }
    
    public static InAppBillingHelper getSharedInAppBillingHelper ()
    {
        return sharedInAppBillingHelper;
    }
    
    /**
     * Private, so this class creates the only instance, the one held in the static field.
     */
    private InAppBillingHelper ()
    {
    
    }
    

    // When we see the consume purchases are done, we enable the store buttons again
    private native static void nativeEnableStoreButtons();
    /**
     * Logged, then queued for native code; GooglePlayHelper calls it through setWaitScreen(false).
     */
    public static void enableStoreButtons()
    {
        Log.d(TAG,"enableStoreButtons");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeEnableStoreButtons();
            }
        });
    }

    // While we are doing IAB stuff, disable the store button
    private native static void nativeDisableStoreButtons();
    /**
     * GooglePlayHelper calls it through setWaitScreen(true) when setup, the post-setup inventory
     * query or a purchase begins.
     */
    public static void disableStoreButtons()
    {
        Log.d(TAG,"disableStoreButtons");
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeDisableStoreButtons();
            }
        });
    }

    private native static void nativeProductPurchased(String productId);
    public static void productPurchased(String productId)
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeProductPurchased(productId);
            }
        });
    }

    // When we fail a purchase, we call this function
    private native static void nativePurchaseFailed(String productId);
    /**
     * GooglePlayHelper passes an empty id for both kinds of purchase failure it reports.
     */
    public static void purchaseFailed(String productId)
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativePurchaseFailed(productId);
            }
        });
    }

    private native static void nativeConsumptionFinished();
    /**
     * Sent once per multi-consume batch from GooglePlayHelper.
     */
    public static void consumptionFinished()
    {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeConsumptionFinished();
            }
        });
    }

    private native static void nativeGotPriceForIdentifier(String price, String productId);

    private native static void nativeCheckPurchasedIds(String[] productIds);
    /**
     * The same array reference that was passed in is handed to native code inside the queued
     * Runnable.
     */
    public static void checkPurchasedIds( String[] productIds )
    {
        Log.e(TAG, "productIds size(): " + productIds.length );

        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                nativeCheckPurchasedIds(productIds);
            }
        });

    }
    
    // -------------------------------------------------- INSTANCE FUNCTIONS
    
    void instanceInitInAppBillingHelper (Cocos2dxActivity mainActivity)
    {
        // This class and GooglePlayHelper each keep their own weak reference to the activity.
        mMainActivity = new WeakReference<>( mainActivity );
        mGooglePlayHelper.initGooglePlayHelper( mainActivity );
    }
    
    void instanceStartSetup (String key)
    {
        // Setup starts only when the marketplace is Google.
        if (mMarketplace == Marketplace.Google) {
            mGooglePlayHelper.startSetup( key );
        }
        else if (mMarketplace == Marketplace.Amazon) {
        }
    }

    public void instanceBuyProduct(String productId)
    {
        mGooglePlayHelper.buyProduct( productId );
    }
    
    /**
     * Forwarded regardless of marketplace. It returns false when GooglePlayHelper has no IabHelper
     * or the result was not handled.
     */
    boolean instanceHandleActivityResult ( int requestCode, int resultCode, Intent data )
    {
        return mGooglePlayHelper.handleActivityResult( requestCode, resultCode, data );
    }
    
    void instanceHandleOnResume ()
    {
        // Only the Google case forwards; Amazon and None do nothing.
        switch (mMarketplace) {
            case Amazon:
                break;
            case Google:
                mGooglePlayHelper.handleOnResume();
                break;
            default:
                break;
        }
    }
    
    void instanceConsumePurchases ()
    {
        mGooglePlayHelper.consumePurchases();
    }
    
    void instanceConsumePurchase ( String productId )
    {
        mGooglePlayHelper.consumePurchase( productId );
    }
    
    void instanceTearDownInAppBillingHelper ()
    {
        mGooglePlayHelper.tearDownGooglePlayHelper();
    }

    void instanceAddProductId(String productId) {
        mGooglePlayHelper.addProductId( productId );
    }
    
    void saveData ()
    {
    
    }
    
    /**
     * Same pattern as GooglePlayHelper.complain with a different prefix; alert only writes a debug
     * log line.
     */
    void complain ( String message )
    {
        Log.e( TAG, "**** Error: " + message );
        alert( "Error: " + message );
    }
    
    void alert ( String message )
    {
        Log.d( TAG, "alert: " + message );
    }
    
    void instanceRestoreAllPurchases ()
    {
        mGooglePlayHelper.restoreAllPurchases();
    }
    
    public void updateUi ()
    {
    
    }
}
