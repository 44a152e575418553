package xyz.gardelix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.Callable;
import stubs.jobsapi.JobsApiServer;

/** Test helper: one stand-in jobs API per test JVM, the app pointed at it, and waiting for the app's calls. */
public final class StubServer {
    private static JobsApiServer server;

    private StubServer() {
    }

    /** Starts the stand-in on 127.0.0.1 once and points the app's base URL setting at it. */
    public static synchronized JobsApiServer start() {
        if (server == null) {
            server = JobsApiServer.start("127.0.0.1", 0);
            System.setProperty("gardelix.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (background calls finish on their own threads). */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("condition not met in time");
    }
}
