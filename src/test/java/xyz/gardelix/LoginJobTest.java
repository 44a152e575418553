/*
 * Registers a seeker account, signs in with its password and checks that the next screen is
 * DashboardActivity2 and that the stored "userEmail" and "usertype" preferences hold the email and
 * 0.
 */
package xyz.gardelix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import xyz.gardelix.app.DashboardActivity2;
import xyz.gardelix.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    @After
    public void tearDown() {
        StubServer.resetProcess();
    }

    @Test
    public void registeredAccountSignsInAndOpensDashboard() {
        String email = StubServer.registerSeeker("secret1");
        Intent next = StubServer.signIn(email, "secret1");
        assertEquals(DashboardActivity2.class.getName(), next.getComponent().getClassName());
        AppPreferenceManager pref = AppPreferenceManager.getInstance(StubServer.app());
        assertEquals(email, pref.getString("userEmail"));
        // The default of -1 makes a missing "usertype" key fail this check instead of passing as
        // 0.
        assertEquals(0, pref.getInt("usertype", -1));
    }
}
