/*
 * Wraps IabHelper to run Google Play in-app billing for the activity. initGooglePlayHelper stores
 * the activity, addProductId builds the product id list, and startSetup creates the IabHelper; its
 * setup callback then queries inventory for those ids. The inventory, purchase and consumption
 * listeners turn IabHelper results into static calls on InAppBillingHelper, which report prices,
 * purchased ids, failures and finished consumption to native code. Most requests disable the store
 * buttons through setWaitScreen(true), and their callbacks enable them again with
 * setWaitScreen(false). The purchase screen's activity result reaches IabHelper through
 * handleActivityResult.
 */
package org.cocos2dx.lib;

import android.content.Intent;
import android.util.Log;

import com.boon.android.trivialdrivesample.util.IabHelper;
import com.boon.android.trivialdrivesample.util.IabResult;
import com.boon.android.trivialdrivesample.util.Inventory;
import com.boon.android.trivialdrivesample.util.Purchase;
import com.boon.android.trivialdrivesample.util.SkuDetails;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GooglePlayHelper
{
    protected static final String TAG = GooglePlayHelper.class.getSimpleName();
    
    /**
     * Null until startSetup creates it. startSetup returns early once it is set, so setup runs at
     * most once. Several listeners check it for null and stop without reporting anything.
     */
    IabHelper mHelper;
    
    /**
     * Held weakly so this helper does not keep the activity alive; get() returns null once the
     * activity has been collected.
     */
    private WeakReference <Cocos2dxActivity> mMainActivity;
    
    /**
     * Ordered and free of duplicates (see addProductId). It is sent to the inventory queries and
     * walked by the listeners when they read prices and purchases.
     */
    private List <String> mProductIds = new ArrayList <>();
    
    /**
     * Request code handed to launchPurchaseFlow, so the purchase screen's result comes back
     * through onActivityResult with 10001 and is then passed on by handleActivityResult.
     */
    final static int RC_REQUEST = 10001;
    
    /**
     * When true, the inventory query after setup consumes every owned, verified product instead of
     * reporting each one as purchased.
     */
    private boolean mConsumingAll = false;
    /**
     * Id of the purchase in progress. buyProduct sets it, and the purchase callback resets it to
     * the empty string on every path past the null-helper check. It is the only source of the id
     * for an already-owned result.
     */
    private String mCachedProductId = "";
    
    /**
     * Callback for a single consumeAsync. On success it calls saveData; on failure it logs through
     * complain. In both cases it then calls updateUi and enables the store buttons.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener()
    {
        public void onConsumeFinished ( Purchase purchase, IabResult result )
        {
            Log.d( TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result );

            // if we were disposed of in the meantime, quit.
            if ( mHelper == null ) return;
    
            if ( result.isSuccess() )
            {
                Log.d( TAG, "Consumption successful. Provisioning." );
                saveData();
            }
            else
            {
                complain( "Error while consuming: " + result );
            }
            updateUi();
            setWaitScreen( false );
            Log.d( TAG, "End consumption flow." );
        }
    };
    
    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
    {
        // Runs after the inventory query started from the setup callback. Prices are read whenever
        // the inventory is non-null, before the result is checked for failure. Owned purchases are
        // then either reported to native code one by one or, when mConsumingAll is set, gathered
        // into one consumeAsync call whose outcome reaches mConsumeMultiFinishedListener.
        public void onQueryInventoryFinished ( IabResult result, Inventory inventory )
        {
            Log.d( TAG, "Query inventory finished." );
            
            Log.d( TAG, "mProductIds = " + mProductIds.toString() );
            
            if ( inventory == null )
            {
                complain( "Failed to query inventory" );
                return;
            }
            
            // Get the prices of all the products we have
            for ( String productId : mProductIds )
            {
                SkuDetails details = inventory.getSkuDetails( productId );
                
                if ( details != null )
                {
                    String price = details.getPrice();
                    Log.d( TAG, "Got price (" + price + ") for productId: " + productId );
                    // The price is the store's display string, passed unchanged together with its
                    // id.
                    InAppBillingHelper.gotPriceForIdentifier( price, productId );
                }
                else
                {
                    Log.d( TAG, "Failed to find sku for id " + productId );
                }
            }
            setWaitScreen( false );
            
            // if we were disposed of in the meantime, quit.
            if ( mHelper == null ) return;
            
            if ( result.isFailure() )
            {
                complain( "Failed to query inventory: " + result );
                return;
            }
            
            Log.d( TAG, "Query inventory was successful." );
            
            List <Purchase> allPurchases = new ArrayList <>();
            /**
             * Check for items we own. Notice that for each purchase, we check
             * the developer payload to see if it's correct! See
             * verifyDeveloperPayload().
             */
            for ( String productId : mProductIds )
            {
                Purchase purchase = inventory.getPurchase( productId );
                
                if ( purchase != null && verifyDeveloperPayload( purchase ) )
                {
                    // With mConsumingAll off, each owned id is reported separately; for example,
                    // owning two of three listed ids gives two productPurchased calls.
                    if ( !mConsumingAll )
                    {
                        InAppBillingHelper.productPurchased( productId );
                    }
                    else
                    {
                        allPurchases.add( purchase );
                    }
                }
            }
            
            if ( mConsumingAll )
            {
                Log.d( TAG, "Consuming purchases for testing..." );
                // One consumeAsync covers the whole gathered batch, so its listener reports
                // consumptionFinished once rather than once per product.
                mHelper.consumeAsync( allPurchases, mConsumeMultiFinishedListener );
            }
            
            updateUi();
            setWaitScreen( false );
            Log.d( TAG, "Initial inventory query finished; enabling main UI." );
        }
    };
    
    IabHelper.QueryInventoryFinishedListener mQueryForConsumeListener = new IabHelper.QueryInventoryFinishedListener()
    {
        // Shared by consumePurchases and consumePurchase. It collects the owned, verified
        // purchases among mProductIds and consumes them in a single consumeAsync, whose completion
        // is reported through mConsumeMultiFinishedListener.
        public void onQueryInventoryFinished ( IabResult result, Inventory inventory )
        {
            Log.d( TAG, "Query inventory finished." );
            
            if ( inventory == null )
            {
                complain( "Failed to query inventory" );
                return;
            }
            
            setWaitScreen( false );
            
            // if we were disposed of in the meantime, quit.
            if ( mHelper == null ) return;
            
            if ( result.isFailure() )
            {
                complain( "Failed to query inventory: " + result );
                return;
            }
            
            Log.d( TAG, "Query inventory was successful." );
            
            List <Purchase> allPurchases = new ArrayList <>();
            
            // Check for items we own. Notice that for each purchase, we check
            // the developer payload to see if it's correct! See
            // verifyDeveloperPayload().
            for ( String productId : mProductIds )
            {
                Purchase purchase = inventory.getPurchase( productId );
                
                if ( purchase != null && verifyDeveloperPayload( purchase ) )
                {
                    allPurchases.add( purchase );
                }
            }
            
            Log.d( TAG, "Consuming purchases for testing..." );
            // Reached even when allPurchases is empty, for example when none of the listed ids is
            // owned.
            mHelper.consumeAsync( allPurchases, mConsumeMultiFinishedListener );
            
            updateUi();
            setWaitScreen( false );
            Log.d( TAG, "Initial inventory query finished; enabling main UI." );
        }
    };
    
    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener()
    {
        // Chooses which product id to report. A response of 7 uses the id cached by buyProduct,
        // and a plain success uses the purchased SKU. Other failures, and a failed payload check,
        // report purchaseFailed with an empty id instead.
        public void onIabPurchaseFinished ( IabResult result, Purchase purchase )
        {
            Log.d( TAG, "Purchase finished: " + result + ", purchase: " + purchase );
            
            // Response code 7: the item is already owned
            boolean isAlreadyOwnedFailure = ( result.getResponse() == 7 );
            
            // if we were disposed of in the meantime, quit.
            if ( mHelper == null ) return;
            
            String productId;
            
            // Checked before isFailure because an already-owned response is itself a failure. It
            // is treated as a purchase of the cached id, so buying an owned id still yields
            // productPurchased for it.
            if ( isAlreadyOwnedFailure )
            {
                productId = mCachedProductId;
                mCachedProductId = "";
            }
            else if ( result.isFailure() )
            {
                complain( "Error purchasing: " + result );
                setWaitScreen( false );
                mCachedProductId = "";
                // An empty string is passed rather than the cached id, which was cleared just
                // above.
                InAppBillingHelper.purchaseFailed( "" );
                return;
            }
            else if ( !verifyDeveloperPayload( purchase ) )
            {
                complain( "Error purchasing. Authenticity verification failed." );
                setWaitScreen( false );
                mCachedProductId = "";
                InAppBillingHelper.purchaseFailed( "" );
                return;
            }
            else
            {
                productId = purchase.getSku();
            }
            
            setWaitScreen( false );
            Log.d( TAG, "Purchase successful." );
            
            // Reached both for a success and for an already-owned result. The cache is cleared
            // only after the id has been reported.
            InAppBillingHelper.productPurchased( productId );
            
            mCachedProductId = "";
        }
    };
    
    // Called when consumption is complete
    IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener = new IabHelper.OnConsumeMultiFinishedListener()
    {
        // Logs every consumed purchase and each result. It then enables the store buttons and
        // reports consumptionFinished once, whether or not each consumption succeeded.
        public void onConsumeMultiFinished ( List <Purchase> purchases, List <IabResult> results )
        {
            Log.d( TAG, "Consumption of purchases finished. Results:" );
            
            for ( Purchase purchase : purchases )
            {
                Log.d( TAG, "Consumption finished. Purchase: " + purchase );
            }
            for ( IabResult result : results )
            {
                Log.d( TAG, "Result is: " + result );
            }
            
            setWaitScreen( false );
            
            InAppBillingHelper.consumptionFinished();
        }
    };
    
    IabHelper.QueryInventoryFinishedListener mRestoreAllPurchasesListener = new IabHelper.QueryInventoryFinishedListener()
    {

        // Only prints the inventory's SKU and purchase maps and logs success. It makes no calls to
        // native code and leaves the store buttons untouched.
        @Override
        public void onQueryInventoryFinished ( IabResult iabResult, Inventory inventory )
        {
            Log.d( TAG, "Query inventory finished." );
            
            System.out.println( inventory.mSkuMap.toString() );
            System.out.println( inventory.mPurchaseMap.toString() );
            
            if ( iabResult.isFailure() ) return;
            
            Log.d( TAG, "Query successful." );
        }
    };
    
    /**
     * Logs at error level, then passes the message on to alert, which itself only writes a debug
     * log line.
     */
    void complain ( String message )
    {
        Log.e( TAG, message );
        alert( "Error: " + message );
    }
    
    void alert ( String message )
    {
        Log.d( TAG, "Showing alert dialog: " + message );
    }
    
    public void tearDownGooglePlayHelper ()
    {
        Log.d( TAG, "Destroying helper." );
    }
    
    /**
     * Keeps insertion order and skips repeats; for example, adding a, b, a leaves [a, b]. Ids
     * added before startSetup are included in the first inventory query.
     */
    void addProductId ( String productId )
    {
        if ( !mProductIds.contains( productId ) )
        {
            mProductIds.add( productId );
        }
    }
    
    /**
     * Must run before startSetup, which reads the activity from this reference to build the
     * IabHelper.
     */
    void initGooglePlayHelper ( Cocos2dxActivity activity )
    {
        mMainActivity = new WeakReference <>( activity );
    }
    
    /**
     * Creates the IabHelper only once, giving it the reverse of key as its key string (for example
     * "cba" for "abc"). The buttons are disabled while setup runs. The setup callback enables them
     * again and, on success, disables them once more while the inventory query runs.
     */
    void startSetup ( String key )
    {
        if ( mHelper != null ) return;
        
        Log.d( TAG, "Creating IAB helper." );
        mHelper = new IabHelper( mMainActivity.get(), new StringBuffer( key ).reverse().toString() );
        mHelper.enableDebugLogging( true );
        
        setWaitScreen( true );
        
        Log.d( TAG, "Starting setup." );
        mHelper.startSetup( new IabHelper.OnIabSetupFinishedListener()
        {
            public void onIabSetupFinished ( IabResult result )
            {
                Log.d( TAG, "Setup finished." );
                
                setWaitScreen( false );
                
                // On setup failure the method stops after complaining, so no inventory query and
                // no price reports follow.
                if ( !result.isSuccess() )
                {
                    complain( "Problem setting up in-app billing: " + result );
                    return;
                }
                
                if ( mHelper == null ) return;
                
                setWaitScreen( true );
                
                Log.d( TAG, "Setup successful. Querying inventory." );
                mHelper.queryInventoryAsync( true, mProductIds, mGotInventoryListener );
            }
        } );
    }
    
    void consumePurchases ()
    {
        // mHelper must already exist, so startSetup has to have been called; the request stops
        // with an error unless IabHelper reports that setup is done.
        if ( !mHelper.isSetupDone() )
        {
            complain( "Setup not completed. Have you added a valid account to this device?" );
            return;
        }
        
        // The query is posted to the activity's UI thread rather than run on the caller's thread.
        mMainActivity.get().runOnUiThread( new Runnable()
        {
            @Override
            public void run ()
            {
                mHelper.queryInventoryAsync( true, mProductIds, mQueryForConsumeListener );
            }
        } );
    }
    
    void consumePurchase ( String productId )
    {
        if ( !mHelper.isSetupDone() )
        {
            complain( "Setup not completed. Have you added a valid account to this device?" );
            return;
        }

        // Wraps the id in a final one-element list so the Runnable can capture it and the query
        // asks only about this id.
        final List <String> toConsume = new ArrayList <>();
        toConsume.add( productId );
        
        mMainActivity.get().runOnUiThread( new Runnable()
        {
            @Override
            public void run ()
            {
                mHelper.queryInventoryAsync( true, toConsume, mQueryForConsumeListener );
            }
        } );
    }
    
    public void buyProduct ( String productId )
    {
        Log.d( TAG, "instanceBuyProduct called." );
        
        if ( !mHelper.isSetupDone() )
        {
            complain( "Setup not completed. Have you added a valid account to this device?" );
            return;
        }
        
        setWaitScreen( true );
        
        Log.d( TAG, "Launching purchase flow for: " + productId );
        mCachedProductId = productId;
        // The last argument is the developer payload, here empty; the result arrives in
        // mPurchaseFinishedListener.
        mHelper.launchPurchaseFlow( mMainActivity.get(), productId, RC_REQUEST, mPurchaseFinishedListener, "" );
    }
    
    boolean verifyDeveloperPayload ( Purchase p )
    {
        p.getDeveloperPayload();
        return true;
    }
    
    /**
     * Returns false when no IabHelper exists or IabHelper does not claim the result, leaving the
     * caller to handle it; returns true only when IabHelper handled it.
     */
    boolean handleActivityResult ( int requestCode, int resultCode, Intent data )
    {
        Log.d( TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data );
        if ( mHelper == null ) return false;
        
        // Pass on the activity result to the helper for handling
        if ( !mHelper.handleActivityResult( requestCode, resultCode, data ) )
        {
            return false;
        }
        else
        {
            Log.d( TAG, "onActivityResult handled by IABUtil." );
            return true;
        }
    }
    
    public void updateUi ()
    {
    
    }
    
    /**
     * Maps true to disabling and false to enabling the store buttons in native code. Calls are not
     * counted, so one false after several trues enables them.
     */
    void setWaitScreen ( boolean set )
    {
        if ( set )
        {
            InAppBillingHelper.disableStoreButtons();
        }
        else
        {
            InAppBillingHelper.enableStoreButtons();
        }
    }
    
    void handleOnResume ()
    {
    
    }
    
    void saveData ()
    {
    
    }
    
    /**
     * Uses the same setup check as the other requests; the query result goes to
     * mRestoreAllPurchasesListener.
     */
    void restoreAllPurchases ()
    {
        if ( !mHelper.isSetupDone() )
        {
            complain( "Setup not completed. Have you added a valid account to this device?" );
            return;
        }
        
        mMainActivity.get().runOnUiThread( new Runnable()
        {
            @Override
            public void run ()
            {
                mHelper.queryInventoryAsync( true, mProductIds, mRestoreAllPurchasesListener );
            }
        } );
    }
}
