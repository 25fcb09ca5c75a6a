/*
 * Drives the store through InAppBillingHelper and checks what reaches the native game, read back
 * from NativeGameLibrary's recorded calls. Filling IabHelper's static PRICES and OWNED decides
 * what setup, purchase and consume report. The first test checks the order and thread of the
 * game's calls, and that the helper's log matches its store-button calls. The second checks the
 * log that a restore writes after setup.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.boon.android.trivialdrivesample.util.IabHelper;

import ie.velnozo.puzzlegods.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.InAppBillingHelper;
import org.cocos2dx.lib.NativeGameLibrary;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The store as the game drives it (InAppBillingHelper over the billing stand-in) and what the game is told. */
@RunWith(AppStartTestRunner.class)
public class StoreTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh MainActivity that
     * setup() has taken through its lifecycle.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * PRICES and OWNED are static and outlive the test instance, so without this a later test
     * would see this test's prices and owned items.
     */
    @After
    public void emptyTheStore() {
        IabHelper.PRICES.clear();
        IabHelper.OWNED.clear();
    }

    @Test
    public void unpaidStoreSetsUpPricesAndFailsPurchasesUntilTheItemIsOwned() throws Exception {
        IabHelper.PRICES.put("gems_small", "€0.99");
        NativeGameLibrary.clear();
        InAppBillingHelper.addProductId("gems_small");
        InAppBillingHelper.startSetup("yek-cilbup");
        // Nothing is owned yet, so the purchase is cancelled and the game is told it failed.
        InAppBillingHelper.buyProduct("gems_small");
        IabHelper.OWNED.add("gems_small");                         // a test's own call: the item is now owned
        // OWNED now holds gems_small, so the purchase answers already owned and the game is told
        // the product was bought.
        InAppBillingHelper.buyProduct("gems_small");
        InAppBillingHelper.consumePurchases();
        InAppBillingHelper.checkPurchasedIds(new String[] {"gems_small", "gems_big"});
        // nativeCheckPurchasedIds is the last call expected, so waiting for it lets the earlier
        // calls arrive before the list is read.
        NativeGameLibrary.await("nativeCheckPurchasedIds", 5000);

        List<String> told = new ArrayList<>(), buttons = new ArrayList<>();
        for (NativeGameLibrary.Call c : NativeGameLibrary.calls()) {
            assertEquals("GLThread", c.thread);
            (c.function.endsWith("StoreButtons") ? buttons : told).add(c.function + c.args);
        }
        assertEquals(Arrays.asList(
                "nativeGotPriceForIdentifier[€0.99, gems_small]",   // setup read the catalogue; nothing owned
                "nativePurchaseFailed[]",                           // unpaid
                "nativeProductPurchased[gems_small]",               // owned: goes through as already owned
                "nativeConsumptionFinished[]",
                "nativeCheckPurchasedIds[gems_small, gems_big]"), told);
        // store buttons are off while billing works and on again once it is done
        assertEquals("nativeDisableStoreButtons[]", buttons.get(0));
        // Only the first and last button calls are fixed; any calls in between may repeat.
        assertEquals("nativeEnableStoreButtons[]", buttons.get(buttons.size() - 1));
        assertTrue(IabHelper.OWNED.isEmpty());
        // the helper's log tells the same button changes as the game was told
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("InAppBillingHelper")) {
            // Turns a log line into the call's recorded form, e.g. "enableStoreButtons" becomes
            // "nativeEnableStoreButtons[]".
            if (l.msg.endsWith("StoreButtons")) logged.add("native" + Character.toUpperCase(l.msg.charAt(0)) + l.msg.substring(1) + "[]");
        }
        assertEquals(buttons, logged);
    }

    @Test
    public void restoringAfterSetupQueriesTheInventoryThroughTheRestoreListener() throws Exception {
        InAppBillingHelper.addProductId("gems_small");
        InAppBillingHelper.startSetup("yek-cilbup");
        // Drops setup's log lines so only the restore's are compared.
        ShadowLog.clear();
        InAppBillingHelper.restoreAllPurchases();
        // Runs work queued on the main looper before the log is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("GooglePlayHelper")) logged.add(l.msg);
        assertEquals(Arrays.asList("Query inventory finished.", "Query successful."), logged);
    }
}
