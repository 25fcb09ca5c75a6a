/*
 * Application that turns off night mode for the whole app and supplies the NetflixGames object
 * that NetflixSDKWrapper uses for every SDK call.
 */
package ie.velnozo.puzzlegods;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.netflix.games.NetflixGames;

public class PuzzleGodsApplication extends MultiDexApplication {
    private static final Object sdkProviderLock = new Object();
    private NetflixGames sdkProvider = null;
    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        NetflixGames.getInstance();
        NetflixGames.getInstance();
        System.out.println("");
    }
    /**
     * Fetches the object from NetflixGames.getInstance on the first call and caches it in the
     * field. Later calls return the cached object while holding the application's monitor.
     */
    public synchronized NetflixGames getSdkProvider() {
        if (sdkProvider != null) return sdkProvider;
        synchronized (sdkProviderLock) {
            sdkProvider = NetflixGames.getInstance();
            return sdkProvider;
        }
    }
}
