package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The host's part of a run under Robolectric, shared by the device stand-in (Device) and the tests:
 * the stub server, the phone's Wi-Fi, and running the paused main looper while server replies arrive.
 */
public final class Host {

    private static StubServer server;

    private Host() {
    }

    /**
     * Starts the stub server once per JVM (the app may keep its Retrofit instances), points the app
     * at it with api.server, and makes Retrofit deliver callbacks on the main looper, as on a phone.
     * Call it before the app's first network call. Returns the server's URL.
     */
    public static synchronized String start() {
        System.setProperty("java.vm.name", "Dalvik");
        if (server == null && System.getProperty("api.server") == null) {
            try {
                server = new StubServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("api.server", server.url());
        }
        return System.getProperty("api.server");
    }

    /** A connected Wi-Fi network (on) or none (off), announced with CONNECTIVITY_CHANGE as a phone does. */
    @SuppressWarnings("deprecation")
    public static void network(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadow = shadowOf(cm);
        if (on) {
            shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadow.setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else {
            shadow.setActiveNetworkInfo(null);
        }
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, without moving the clock, until no server call is in flight and nothing
     * is left to run, for at most five seconds, so that callbacks posted to main are delivered.
     */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < end) {
            main.idle();
            quiet = busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        main.idle();
    }

    // OkHttp names the thread that runs a call "OkHttp <url>" while the call runs; a dispatcher
    // thread that is running but not yet renamed has a call just handed to it
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http")) return true;
            if (t.getName().equals("OkHttp Dispatcher") && t.getState() == Thread.State.RUNNABLE) return true;
        }
        return false;
    }
}
