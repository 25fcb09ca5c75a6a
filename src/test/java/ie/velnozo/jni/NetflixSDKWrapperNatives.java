/*
 * Forwards each of NetflixSDKWrapper's native callbacks to NativeGameLibrary.receive under its own
 * name, with its arguments in order; the class is bound by its name string, not by a class
 * literal.
 */
package ie.velnozo.jni;

import org.cocos2dx.lib.NativeGameLibrary;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Binds NetflixSDKWrapper's `native` methods to the native game's stand-in, as JNI would on a device. */
@Implements(className = "ie.velnozo.puzzlegods.NetflixSDKWrapper")
public class NetflixSDKWrapperNatives {
    @Implementation
    protected static void testCppFunction(String str) {
        NativeGameLibrary.receive("testCppFunction", str);
    }

    @Implementation
    protected static void onAuthStatusChanged(String currentGamerProfile, String language) {
        NativeGameLibrary.receive("onAuthStatusChanged", currentGamerProfile, language);
    }

    @Implementation
    protected static void onGameSaved(boolean success) {
        // The boolean is boxed to a Boolean when it goes into receive's arguments, as are
        // isSlotConflict and okay below.
        NativeGameLibrary.receive("onGameSaved", success);
    }

    @Implementation
    protected static void onGameLoaded(String str, boolean isSlotConflict) {
        NativeGameLibrary.receive("onGameLoaded", str, isSlotConflict);
    }

    @Implementation
    protected static void onSaveConflict(String local, String remote) {
        NativeGameLibrary.receive("onSaveConflict", local, remote);
    }

    @Implementation
    protected static void onSaveConflictResolved(boolean okay, String gameProfileId) {
        NativeGameLibrary.receive("onSaveConflictResolved", okay, gameProfileId);
    }
}
