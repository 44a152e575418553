/*
 * Robolectric tests for signing in, registering, password reset, logout and the dashboard drawer,
 * run against StubServer, which is started before and reset after each test. Form tests type into
 * the real login and register views, press buttons and read field errors, toasts, dialogs and
 * started Intents. Successful sign-in stores token, user type, name, email and image in
 * AppPreferenceManager, and the tests read that state back from there and from App.Companion.
 * Tests that must send nothing wait briefly and then check that no dialog, no started screen and
 * no token appeared.
 */
package xyz.gardelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.gardelix.StubServer.call;
import static xyz.gardelix.StubServer.fetchUpload;
import static xyz.gardelix.StubServer.idleFor;
import static xyz.gardelix.StubServer.layout;
import static xyz.gardelix.StubServer.login;
import static xyz.gardelix.StubServer.row;
import static xyz.gardelix.StubServer.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import xyz.gardelix.app.AppliedJobsActivity;
import xyz.gardelix.app.DashboardActivity2;
import xyz.gardelix.app.ProfileActivity;
import xyz.gardelix.app.R;
import xyz.gardelix.fragment.register.RegisterFrag;
import xyz.gardelix.ui.jobResponse.JobResponseActivity;
import xyz.gardelix.ui.login.LoginActivity;
import xyz.gardelix.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    /**
     * Preference singleton read after each step; fetched once the server has started in setUp.
     */
    private AppPreferenceManager pref;

    @Before
    public void setUp() {
        // Starts the server before any screen is built, since the login screen's calls need it to
        // be answering.
        StubServer.start();
        pref = AppPreferenceManager.getInstance(StubServer.app());
    }

    @After
    public void tearDown() {
        StubServer.resetProcess();
    }

    @Test
    public void badLoginFieldsShowTheirErrorsAndSendNothing() {
        String email = StubServer.registerSeeker("ab");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText etEmail = login.findViewById(R.id.etEmail);
        EditText etPassword = login.findViewById(R.id.etPassword);

        // The password is filled but the email is left empty, so the first click must fail on the
        // email alone.
        etPassword.setText("ab");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter your email", String.valueOf(etEmail.getError()));
        etEmail.setText("not-an-email");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("Please enter valid email address", String.valueOf(etEmail.getError()));
        // a real account whose password is too short for the form: sent, it would sign in
        etEmail.setText(email);
        login.findViewById(R.id.btnLogin).performClick();
        assertNull(etEmail.getError());
        // The email now passes, so the password error appears, which shows that the checks run
        // email first and stop at the first failure.
        assertEquals("between should be between 4 to 30 characters", String.valueOf(etPassword.getError()));

        // Gives any request sent by mistake time to finish, then checks that none did: no dialog,
        // no next screen and no saved token.
        idleFor(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", pref.getString("userToken"));
    }

    @Test
    public void goodLoginSavesTokenTypeNameEmailAndImage() {
        String email = StubServer.registerSeeker("secret1");
        // The image is uploaded before signing in, so the login reply already carries its path.
        String image = uploadImage(email, "secret1");

        Intent next = StubServer.signIn(email, "secret1");

        assertEquals(DashboardActivity2.class.getName(), next.getComponent().getClassName());
        assertFalse(pref.getString("userToken").isEmpty());
        // The token is saved both in preferences and on App.Companion, and the two must agree.
        assertEquals(pref.getString("userToken"), App.Companion.getToken());
        // A seeker's user type is stored as 0; -1 is only the read default.
        assertEquals(0, pref.getInt("usertype", -1));
        assertEquals("Sam Seeker", pref.getString("userName"));
        assertEquals(email, pref.getString("userEmail"));
        assertEquals(image, pref.getString("userImage"));

        DashboardActivity2 dashboard = Robolectric.buildActivity(DashboardActivity2.class, next).setup().visible().get();
        // Reads the field model from the object tagged on the header image view, which holds the
        // address the drawer asked to load.
        String shown = ReflectionHelpers.getField(row(laidOutDrawer(dashboard), 0).findViewById(R.id.ivImage).getTag(), "model");
        // The expected address is the server base with "/public/" turned into "/uploads/",
        // followed by the stored image path.
        assertEquals(StubServer.start().baseUrl().replace("/public/", "/uploads/") + image, shown);
        // Fetching that address returns the same three bytes that were uploaded, so the path
        // points at the real file.
        assertArrayEquals(new byte[] {1, 2, 3}, fetchUpload(shown));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        String email = StubServer.registerSeeker("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText("wrong1");
        login.findViewById(R.id.btnLogin).performClick();

        // The error arrives asynchronously as a toast; the screen must stay open and store no
        // token.
        StubServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", pref.getString("userToken"));
    }

    @Test
    public void eyeIconTogglesPasswordVisibility() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText etPassword = login.findViewById(R.id.etPassword);
        View eye = login.findViewById(R.id.ivDurbean);

        // The first click shows the password as visible text, the second hides it again.
        eye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, etPassword.getInputType());
        eye.performClick();
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, etPassword.getInputType());
    }

    @Test
    public void savedTokenTakesLauncherStraightToDashboard() {
        StubServer.signIn(StubServer.registerSeeker("secret1"), "secret1");

        // Built from the package's launch Intent; with a token saved by the sign-in above, this
        // screen starts the dashboard and finishes itself.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, launchIntent()).setup().get();

        assertEquals(DashboardActivity2.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void registerChecksFieldsInOrderAndSendsNothingUntilValid() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = openRegister(login);
        EditText fName = form.findViewById(R.id.etFName);
        EditText email = form.findViewById(R.id.etEmail);
        EditText password = form.findViewById(R.id.etPassword);
        View register = form.findViewById(R.id.btnRegister);

        // An empty form stops at the first name first; each later click fixes one field so the
        // next error can surface.
        register.performClick();
        assertEquals("Please enter your first name", String.valueOf(fName.getError()));
        // "Al" is two characters and is rejected; "Alice" passes, which clears the first name
        // error.
        fName.setText("Al");
        register.performClick();
        assertEquals("Name should be less then 3 characters ", String.valueOf(fName.getError()));
        fName.setText("Alice");
        register.performClick();
        assertNull(fName.getError());
        assertEquals("Please enter your email", String.valueOf(email.getError()));
        email.setText("alice@");
        register.performClick();
        assertEquals("Please enter valid email address", String.valueOf(email.getError()));
        // System.nanoTime makes the address unique, so its format passes and only the short
        // password is left to fail.
        email.setText("alice." + System.nanoTime() + "@example.com");
        password.setText("ab");
        register.performClick();
        assertNull(email.getError());
        assertEquals("between should be between 4 to 30 characters", String.valueOf(password.getError()));

        // As with the login form, waits and checks that no request was sent.
        idleFor(500);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newAccountRegistersSignsInAndOpensDashboard() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = openRegister(login);
        String email = "newbie." + System.nanoTime() + "@example.com";
        ((EditText) form.findViewById(R.id.etFName)).setText("Nina");
        ((EditText) form.findViewById(R.id.etLName)).setText("Newbie");
        ((EditText) form.findViewById(R.id.etEmail)).setText(email);
        ((EditText) form.findViewById(R.id.etPassword)).setText("secret1");
        form.findViewById(R.id.btnRegister).performClick();

        // peekNextStartedActivity does not remove the Intent, so the assertion below can still
        // take it.
        StubServer.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity2.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Registering must start the dashboard once only; a second Intent in the queue would fail
        // here.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(email, pref.getString("userEmail"));
        // First and last name are joined with a space into the stored user name.
        assertEquals("Nina Newbie", pref.getString("userName"));
        assertFalse(pref.getString("userToken").isEmpty());
    }

    @Test
    public void takenEmailShowsServerMessageAndVLoginGoesBack() {
        // Registers the address first, so the form's attempt to register it again is refused.
        String taken = StubServer.registerSeeker("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View form = openRegister(login);
        ((EditText) form.findViewById(R.id.etFName)).setText("Tom");
        ((EditText) form.findViewById(R.id.etEmail)).setText(taken);
        ((EditText) form.findViewById(R.id.etPassword)).setText("secret1");
        form.findViewById(R.id.btnRegister).performClick();

        StubServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("email already registered", ShadowToast.getTextOfLatestToast());
        // Exactly one toast, and the latest dialog closed again, so a failed request neither
        // repeats its message nor leaves a dialog open.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());

        // vLogin leaves the register form; the looper is idled so the fragment removal runs before
        // it is checked.
        form.findViewById(R.id.vLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(login.getSupportFragmentManager().findFragmentById(R.id.frame));
        assertTrue(login.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void forgotPasswordDialogChecksEmailThenClosesWithToast() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tvForgetpass).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText email = dialog.findViewById(R.id.etEmail);
        View send = dialog.findViewById(R.id.btnSend);

        // The dialog checks the email the same way the forms do: first empty, then format.
        send.performClick();
        assertEquals("Please enter your email", String.valueOf(email.getError()));
        email.setText("someone@");
        send.performClick();
        assertEquals("Please enter valid email address", String.valueOf(email.getError()));
        // After invalid input the dialog stays open and no toast has been shown yet.
        assertTrue(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());

        email.setText("someone@example.com");
        // A valid address closes the dialog and shows the server's confirmation as a toast.
        send.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("password reset details sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutClearsDetailsAndOpensLoginInNewTask() {
        Intent toDashboard = StubServer.signIn(StubServer.registerSeeker("secret1"), "secret1");
        DashboardActivity2 dashboard = Robolectric.buildActivity(DashboardActivity2.class, toDashboard).setup().get();

        dashboard.findViewById(R.id.vLogout).performClick();
        // Logout starts the login screen asynchronously, so the test waits for the Intent before
        // reading it.
        StubServer.waitUntil(() -> shadowOf(dashboard).peekNextStartedActivity() != null);

        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both NEW_TASK and CLEAR_TASK must be set, so back cannot return to the signed-in
        // screens.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, next.getFlags() & newTask);
        assertEquals("", pref.getString("userToken"));
        assertEquals("", pref.getString("userEmail"));
        assertEquals("", pref.getString("userName"));
        // The user type is removed, not written, so reading it gives back the -1 default.
        assertEquals(-1, pref.getInt("usertype", -1));
        assertEquals("", App.Companion.getToken());

        // With the token cleared, the login screen built from that Intent stays open instead of
        // jumping to the dashboard.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.etEmail).isShown());
    }

    @Test
    public void drawerShowsSavedEmailAndOpensSeekerScreens() {
        String email = StubServer.registerSeeker("secret1");
        DashboardActivity2 dashboard = Robolectric.buildActivity(DashboardActivity2.class,
                StubServer.signIn(email, "secret1")).setup().visible().get();
        // The dashboard is made visible before the drawer is laid out, so its rows can be
        // measured.
        RecyclerView drawer = laidOutDrawer(dashboard);

        assertEquals(email, text(row(drawer, 0), R.id.tvTitle));
        // Row 0 shows the email; rows 1 and 2 open the profile and applied-jobs screens for a
        // seeker.
        assertEquals(ProfileActivity.class.getName(), clickRow(dashboard, drawer, 1));
        assertEquals("Applied Jobs", text(row(drawer, 2), R.id.tvTitle));
        assertEquals(AppliedJobsActivity.class.getName(), clickRow(dashboard, drawer, 2));
    }

    @Test
    public void drawerOpensJobResponseForRecruiter() {
        DashboardActivity2 dashboard = Robolectric.buildActivity(DashboardActivity2.class,
                StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD)).setup().visible().get();
        RecyclerView drawer = laidOutDrawer(dashboard);

        assertEquals(StubServer.RECRUITER_EMAIL, text(row(drawer, 0), R.id.tvTitle));
        // For a recruiter, row 2 is labelled Job Response and opens the responses screen instead
        // of applied jobs.
        assertEquals("Job Response", text(row(drawer, 2), R.id.tvTitle));
        assertEquals(JobResponseActivity.class.getName(), clickRow(dashboard, drawer, 2));
    }

    private static Intent launchIntent() {
        // The package manager's launch Intent for this app, the same Intent a device launcher
        // would send.
        return StubServer.app().getPackageManager().getLaunchIntentForPackage(StubServer.app().getPackageName());
    }

    private static View openRegister(LoginActivity login) {
        login.findViewById(R.id.vRegister).performClick();
        // The fragment transaction is posted, so the looper is idled before the frame is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment frag = login.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(frag instanceof RegisterFrag);
        // Returns the fragment's root view so the tests can find the register fields inside it.
        return frag.getView();
    }

    private static RecyclerView laidOutDrawer(DashboardActivity2 dashboard) {
        RecyclerView list = dashboard.findViewById(R.id.listDrawer);
        // Runs posted work first so the drawer adapter has its rows before the list is given a
        // size.
        shadowOf(Looper.getMainLooper()).idle();
        // 800 × 2000 is tall enough to lay out every drawer row at once.
        layout(list, 800, 2000);
        return list;
    }

    /** Clicks a drawer row, opens the screen it starts, and returns that screen's class name. */
    private static String clickRow(DashboardActivity2 dashboard, RecyclerView list, int position) {
        row(list, position).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertNotNull(next);
        try {
            // Builds and sets up the started screen from that Intent, so a screen that fails on
            // start fails the test here.
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        return next.getComponent().getClassName();
    }

    /** Gives the account a profile image through the stand-in, as the profile screen does, and returns its path. */
    private static String uploadImage(String email, String password) {
        // A multipart form with one part named "file" holding a PNG file name and three bytes, the
        // bytes the sign-in test later fetches back.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "face.png", RequestBody.create(MediaType.parse("image/png"), new byte[] {1, 2, 3}))
                .build();
        // Uses call, not callOk, and reads the stored file path from the reply's path field.
        return call(login(email, password), "pimage", body).get("path").getAsString();
    }
}
