/*
 * Each method forwards one of the game's native billing callbacks to NativeGameLibrary.receive
 * under the method's own name, with its arguments in order, so tests can read back what the game
 * was told.
 */
package ie.velnozo.jni;

import org.cocos2dx.lib.InAppBillingHelper;
import org.cocos2dx.lib.NativeGameLibrary;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds InAppBillingHelper's `native` methods to the native game's stand-in, as JNI would on a device. */
@Implements(InAppBillingHelper.class)
public class InAppBillingHelperNatives {
    @Implementation
    protected static void nativeEnableStoreButtons() {
        NativeGameLibrary.receive("nativeEnableStoreButtons");
    }

    @Implementation
    protected static void nativeDisableStoreButtons() {
        NativeGameLibrary.receive("nativeDisableStoreButtons");
    }

    @Implementation
    protected static void nativeProductPurchased(String productId) {
        NativeGameLibrary.receive("nativeProductPurchased", productId);
    }

    @Implementation
    protected static void nativePurchaseFailed(String productId) {
        NativeGameLibrary.receive("nativePurchaseFailed", productId);
    }

    @Implementation
    protected static void nativeConsumptionFinished() {
        NativeGameLibrary.receive("nativeConsumptionFinished");
    }

    @Implementation
    protected static void nativeGotPriceForIdentifier(String price, String productId) {
        NativeGameLibrary.receive("nativeGotPriceForIdentifier", price, productId);
    }

    @Implementation
    protected static void nativeCheckPurchasedIds(String[] productIds) {
        // The array is cloned so that later writes to the caller's array leave the record as it
        // was. It is cast to Object[] so its elements spread as separate arguments: {gems_small,
        // gems_big} is recorded as two and read back as [gems_small, gems_big].
        NativeGameLibrary.receive("nativeCheckPurchasedIds", (Object[]) productIds.clone());
    }
}
