package xyz.gardelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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
        callOk(null, "register", new FormBody.Builder().add("fname", "Sam").add("lname", "Seeker")
                .add("email", email).add("password", password).build());
        return email;
    }

    /** Signs in on the stand-in as another device would and returns that session's token. */
    public static String login(String email, String password) {
        return callOk(null, "login", new FormBody.Builder().add("email", email).add("password", password).build())
                .get("token").getAsString();
    }

    /** Another device's call to the stand-in: GET without a body, POST with one; the raw answer. */
    public static JsonObject call(String token, String path, RequestBody body) {
        Request.Builder b = new Request.Builder().url(start().baseUrl() + path);
        if (body != null) b.post(body);
        if (token != null) b.header("Authorization", "Bearer " + token);
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The call, insisting on success. */
    public static JsonObject callOk(String token, String path, RequestBody body) {
        JsonObject o = call(token, path, body);
        assertTrue(path + ": " + o, o.get("success").getAsBoolean());
        return o;
    }

    /** The bytes the stand-in serves at an address the app built for an uploaded file. */
    public static byte[] fetchUpload(String url) {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, r.code());
            return r.body().bytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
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

    /** Plays the system's permission screen: the app asked for storage; the user allows or refuses it. */
    public static void answerStoragePermission(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked.requestedPermissions));
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", screen.intent.getAction());
        assertEquals(screen.intent, shadowOf(activity).getNextStartedActivity());
        if (allow) shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        else shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[] {allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, answer);
    }

    /** Idles the main looper for the given time. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() >= end);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Measures and lays the view out at width x height. */
    public static void layout(View v, int width, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, width, height);
    }

    /** The view of the list's row at pos, as last laid out. */
    public static View row(RecyclerView list, int pos) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        assertNotNull("no row at " + pos, holder);
        return holder.itemView;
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
