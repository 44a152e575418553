/*
 * Checks that the package's launch intent resolves to LoginActivity, then builds that activity
 * from the same intent and checks that the email and password fields are shown and the login
 * button is visible. StubServer.resetProcess runs after the test.
 */
package xyz.gardelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import xyz.gardelix.app.R;
import xyz.gardelix.ui.login.LoginActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        StubServer.resetProcess();
    }

    @Test
    public void launcherStartsAppAndShowsLoginForm() {
        App app = (App) RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, so this
        // assertion fails clearly instead of a null pointer on the next call.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(LoginActivity.class.getName(), info.activityInfo.name);

        // setup() drives the activity through create, start, resume and visible, so its views are
        // attached and isShown can be true.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        EditText email = activity.findViewById(R.id.etEmail);
        EditText password = activity.findViewById(R.id.etPassword);
        assertTrue(email.isShown());
        assertTrue(password.isShown());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLogin).getVisibility());
    }
}
