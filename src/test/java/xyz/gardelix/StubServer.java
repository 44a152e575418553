package xyz.gardelix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import stubs.jobsapi.JobsApiServer;
import xyz.gardelix.app.R;
import xyz.gardelix.di.db.AppDatabase;
import xyz.gardelix.ui.login.LoginActivity;
import xyz.gardelix.utils.AppPreferenceManager;
import xyz.gardelix.utils.base.SingletonPatterns;

/** Test helper: one stand-in jobs API per test JVM, the app pointed at it, and waiting for the app's calls. */
public final class StubServer {
    public static final String RECRUITER_EMAIL = "recruiter@example.com";
    public static final String RECRUITER_PASSWORD = "recruit123";
    private static final AtomicInteger SEQ = new AtomicInteger();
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

    /** Registers a new job seeker on the stand-in (as another device would) and returns its email. */
    public static String registerSeeker(String password) {
        String email = "seeker" + SEQ.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        FormBody body = new FormBody.Builder().add("fname", "Sam").add("lname", "Seeker")
                .add("email", email).add("password", password).build();
        try (Response r = new OkHttpClient().newCall(new Request.Builder()
                .url(start().baseUrl() + "register").post(body).build()).execute()) {
            if (!r.isSuccessful() || !r.body().string().contains("\"success\":true")) {
                throw new AssertionError("register failed");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return email;
    }

    /** Signs in through the login screen as a user does and returns the intent it started. */
    public static Intent signIn(String email, String password) {
        start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        return next;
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

    /**
     * Forgets the app's process-wide singletons (preferences, database) after a test, as a new
     * process would: Robolectric gives each test a new App but keeps static state.
     */
    public static void resetProcess() {
        Object prefs = ReflectionHelpers.getStaticField(AppPreferenceManager.class, "holder");
        for (Object holder : new Object[] {prefs, AppDatabase.Companion}) {
            ReflectionHelpers.setField(SingletonPatterns.class, holder, "instance", null);
        }
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
