package ie.velnozo.jni;

import org.cocos2dx.lib.GameActivity;
import org.cocos2dx.lib.NativeGameLibrary;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Binds GameActivity's `native` methods to the native game's stand-in, as JNI would on a device. It shadows
 * an Activity, so it extends Robolectric's ShadowActivity and keeps everything else as it is.
 */
@Implements(GameActivity.class)
public class GameActivityNatives extends ShadowActivity {
    @Implementation
    protected static void onConnectionStateChanged(String state) {
        NativeGameLibrary.receive("onConnectionStateChanged", state);
    }
}
