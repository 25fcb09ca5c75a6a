/*
 * Checks the reachability reports that reach the native game through the onConnectionStateChanged
 * callback, recorded by NativeGameLibrary. A local HTTP server answers 200 only on the root path,
 * to give reachable and unreachable hosts. Checks given a URL run asynchronously and are awaited
 * by callback name, while connectivity broadcasts report through the same callback. Recorded calls
 * are cleared before each check, so only that check's answer is read.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import ie.velnozo.puzzlegods.MainActivity;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.cocos2dx.lib.GameActivity;
import org.cocos2dx.lib.NativeGameLibrary;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;

/** Reachability checks the game asks for, answered through its onConnectionStateChanged callback. */
@RunWith(AppStartTestRunner.class)
public class ReachabilityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private HttpServer server;
    private String base;

    @Before
    public void startServerOnThisMachine() throws Exception {
        // Port 0 lets the system choose a free port on the loopback address, so tests do not clash
        // over a fixed port.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The root path answers 200 and every other path 404; the -1 length sends no body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/") ? 200 : 404, -1);
            exchange.close();
        });
        server.start();
        // The actual port chosen is read back after the server has started.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        NativeGameLibrary.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String stateAfterCheckOf(String url) throws InterruptedException {
        NativeGameLibrary.clear();
        GameActivity.static_reachabilityWithHostName(url);
        // This waits up to 10 seconds for the callback and returns its first argument, the state
        // name.
        return (String) NativeGameLibrary.await("onConnectionStateChanged", 10_000).args.get(0);
    }

    @Test
    public void hostAnsweringOkIsReachableAnythingElseIsNot() throws Exception {
        assertEquals("kReachable", stateAfterCheckOf(base + "/"));
        assertEquals("kNotReachable", stateAfterCheckOf(base + "/missing"));
        // A host with no scheme is reported not reachable.
        assertEquals("kNotReachable", stateAfterCheckOf("127.0.0.1"));       // no scheme
        server.stop(0);
        // With the server stopped, the same URL that just answered 200 is reported not reachable.
        assertEquals("kNotReachable", stateAfterCheckOf(base + "/"));        // nothing listening
    }

    @Test
    public void connectivityChangesReachTheGame() {
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Each connectivity broadcast gives exactly one callback: the first with the default
        // active network, the second after the active network is set to null.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, NativeGameLibrary.calls().size());
        assertEquals("kReachable", NativeGameLibrary.calls().get(0).args.get(0));
        assertEquals("kNotReachable", NativeGameLibrary.calls().get(1).args.get(0));
    }

    @Test
    public void noActiveNetworkIsNotReachableWithoutAsking() throws Exception {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The server would answer 200 on "/", so kNotReachable here shows that having no active
        // network decides the result.
        assertEquals("kNotReachable", stateAfterCheckOf(base + "/"));
    }
}
