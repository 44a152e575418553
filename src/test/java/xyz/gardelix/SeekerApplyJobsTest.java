/*
 * These tests drive a seeker's screens under Robolectric against StubServer: signing in to the
 * dashboard, opening a job from the job list or a dashboard row, applying, referring, reading a
 * recruiter's shortlist message and revoking an application. Anything another device would have
 * done, such as a second apply or a recruiter's shortlist, is set up by calling the HTTP API
 * directly with tokens from login. Screens load asynchronously, so each check waits with
 * StubServer.waitUntil, and lists are laid out before a row is taken.
 */
package xyz.gardelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.gardelix.StubServer.callOk;
import static xyz.gardelix.StubServer.layout;
import static xyz.gardelix.StubServer.login;
import static xyz.gardelix.StubServer.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import xyz.gardelix.adapter.AdapterImportantNotification;
import xyz.gardelix.adapter.AdapterJobsApplied;
import xyz.gardelix.adapter.AdapterMainList;
import xyz.gardelix.app.AppliedJobsActivity;
import xyz.gardelix.app.DashboardActivity2;
import xyz.gardelix.app.FilterActivityThird;
import xyz.gardelix.app.FilteredResultActivity;
import xyz.gardelix.app.R;
import xyz.gardelix.app.ShortListActivity;
import xyz.gardelix.response.DashItem;
import xyz.gardelix.response.JobItem;
import xyz.gardelix.ui.jobdetails.JobDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class SeekerApplyJobsTest {

    /**
     * Every seeker these tests register uses this password, and dashboard signs in with it.
     */
    private static final String PW = "secret7";

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        StubServer.resetProcess();
    }

    @Test
    public void jobFromListShowsDetailsAndApplyingMarksItsRow() {
        DashboardActivity2 dash = dashboard(StubServer.registerSeeker(PW));
        dash.findViewById(R.id.btnShowJobs).performClick();
        // The dashboard's button starts the job list, which is built from the intent it sent.
        FilteredResultActivity list = Robolectric.buildActivity(FilteredResultActivity.class,
                shadowOf(dash).getNextStartedActivity()).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.listJobs);
        AdapterMainList adapter = (AdapterMainList) rv.getAdapter();
        StubServer.waitUntil(() -> adapter.getItemCount() > 0);
        // The row's job is captured before the click so its id, title, alias and count can be
        // compared with the details screen.
        JobItem row = adapter.getList().get(0);
        row(rv, 0).performClick();

        // The details screen is started for a result, which is how the list learns of the
        // application.
        ShadowActivity.IntentForResult opened = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(row.getId(), opened.intent.getLongExtra("jobID", 0));
        JobDetailActivity detail = detail(opened.intent);
        assertEquals(row.getTitle(), text(detail, R.id.tvJobTitle));
        assertEquals("posted by: " + row.getAlias(), text(detail, R.id.tvJobPostedBy));
        long before = row.getApplyCount();
        // For example, a count of 4 reads "4 applied".
        assertEquals(before + " applied", text(detail, R.id.tvJobApplyCount));

        detail.findViewById(R.id.btnApply).performClick();
        // A successful apply finishes the details screen.
        StubServer.waitUntil(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertTrue(result.getBooleanExtra("isApplyed", false));
        // The result carries isApplyed true and the new count, one more than before.
        assertEquals(before + 1, result.getLongExtra("applyCount", 0));

        // The result is delivered to the list by hand, and the list updates its first row in place
        // from it.
        shadowOf(list).receiveResult(opened.intent, Activity.RESULT_OK, result);
        assertEquals(Integer.valueOf(1), adapter.getList().get(0).getApplied());
        assertEquals(Long.valueOf(before + 1), adapter.getList().get(0).getApplyCount());
    }

    @Test
    public void applyRefusedByServerShowsItsMsgAndStays() {
        String email = StubServer.registerSeeker(PW);
        dashboard(email);
        JobDetailActivity detail = detail(JobDetailActivity.Companion.getNewIntent(StubServer.app()).putExtra("jobID", 2L));
        // applied meanwhile on another device
        callOk(login(email, PW), "apply?jobID=2", null);

        // The server refuses because the seeker already applied; the screen shows the server's
        // message and does not finish.
        detail.findViewById(R.id.btnApply).performClick();
        StubServer.waitUntil(() -> "already applied to this job".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void jobThatFailsToLoadHidesTheProgressAndSaysWhy() {
        String base = StubServer.start().baseUrl();
        // The API base is pointed at a path under the server that doesn't exist, set before the
        // activity is built, so the job request gets a 404.
        System.setProperty("gardelix.baseUrl", base + "missing/");
        try {
            JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class,
                    JobDetailActivity.Companion.getNewIntent(StubServer.app()).putExtra("jobID", 2L)).setup().get();
            // The wait is on the progress bar leaving view, which must happen on failure too.
            StubServer.waitUntil(() -> detail.findViewById(R.id.pbJob).getVisibility() != View.VISIBLE);
            assertEquals("HTTP 404 Not Found", ShadowToast.getTextOfLatestToast());
        } finally {
            // The real base is restored in finally so later code reaches the server again.
            System.setProperty("gardelix.baseUrl", base);
        }
    }

    @Test
    public void referSendsTheDialogsDetailsAndShowsTheResult() {
        dashboard(StubServer.registerSeeker(PW));
        JobDetailActivity detail = detail(JobDetailActivity.Companion.getNewIntent(StubServer.app()).putExtra("jobID", 3L));
        // The title is read first because the success toast names it.
        String title = text(detail, R.id.tvJobTitle);

        // Name, phone and relation are typed into the refer dialog in that order.
        refer(detail, "Ann", "9876543210", "friend");
        StubServer.waitUntil(() -> ("thanks, Ann was referred for " + title).equals(ShadowToast.getTextOfLatestToast()));

        // An empty name is refused with the required-fields message.
        refer(detail, "", "9876543210", "friend");
        StubServer.waitUntil(() -> "name and phone are required".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shortlistedSeekerSeesRecruitersMessageFromDashboardRow() {
        String email = StubServer.registerSeeker(PW);
        String token = login(email, PW);
        callOk(token, "apply?jobID=1", null);
        // The shortlist is made through the API as the recruiter, before the seeker's dashboard
        // opens.
        shortlist(token, 1, "Interview on Monday at 10");

        DashboardActivity2 dash = dashboard(email);
        RecyclerView rv = dash.findViewById(R.id.listNotification);
        AdapterImportantNotification adapter = (AdapterImportantNotification) rv.getAdapter();
        // The dashboard loads asynchronously, so the test waits for the SHORT_LIST row before
        // clicking it.
        StubServer.waitUntil(() -> indexOf(adapter.getListOfNotification(), "SHORT_LIST") >= 0);
        row(rv, indexOf(adapter.getListOfNotification(), "SHORT_LIST")).performClick();

        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        JobDetailActivity detail = detail(next);
        // Job 1 is the one applied to and shortlisted, and its title is "Android Developer".
        assertEquals("Android Developer", text(detail, R.id.tvJobTitle));
        StubServer.waitUntil(() -> detail.findViewById(R.id.vShortlistMsg).getVisibility() == View.VISIBLE);
        assertEquals("Interview on Monday at 10", text(detail, R.id.tvShortlistMsg));
    }

    @Test
    public void appliedJobsListCountOpenAndRevoke() {
        String email = StubServer.registerSeeker(PW);
        String token = login(email, PW);
        callOk(token, "apply?jobID=1", null);
        callOk(token, "apply?jobID=3", null);

        DashboardActivity2 dash = dashboard(email);
        RecyclerView dashList = dash.findViewById(R.id.listNotification);
        AdapterImportantNotification dashAdapter = (AdapterImportantNotification) dashList.getAdapter();
        // The APPLIED_ON row on the dashboard opens the seeker's applied jobs.
        StubServer.waitUntil(() -> indexOf(dashAdapter.getListOfNotification(), "APPLIED_ON") >= 0);
        row(dashList, indexOf(dashAdapter.getListOfNotification(), "APPLIED_ON")).performClick();

        AppliedJobsActivity applied = Robolectric.buildActivity(AppliedJobsActivity.class,
                shadowOf(dash).getNextStartedActivity()).setup().visible().get();
        RecyclerView rv = applied.findViewById(R.id.listApplied);
        AdapterJobsApplied adapter = (AdapterJobsApplied) rv.getAdapter();
        StubServer.waitUntil(() -> adapter.getItemCount() == 2);
        // The button text holds the count on a second line, here 2 for the two applications.
        assertEquals("Applied on\n2", text(applied, R.id.btnApplied));
        assertEquals(View.GONE, applied.findViewById(R.id.tvError).getVisibility());

        // tapping a row opens that job's details, already applied on
        long firstJob = adapter.getAppliedJobs().get(0).getJobID();
        row(rv, 0).performClick();
        Intent next = shadowOf(applied).getNextStartedActivity();
        assertEquals(firstJob, next.getLongExtra("jobID", 0));
        JobDetailActivity detail = detail(next);
        assertEquals(adapter.getAppliedJobs().get(0).getTitle(), text(detail, R.id.tvJobTitle));
        // The job's details open with Apply disabled, since the seeker already applied.
        assertFalse(detail.findViewById(R.id.btnApply).isEnabled());

        // Revoking the first row removes it, drops the count to 1, and the API then lists only the
        // other job.
        row(rv, 0).findViewById(R.id.btnRevoke).performClick();
        StubServer.waitUntil(() -> adapter.getItemCount() == 1);
        assertEquals("Applied on\n1", text(applied, R.id.btnApplied));
        JsonArray left = callOk(token, "jobA", null).getAsJsonArray("appliedJob");
        assertEquals(1, left.size());
        assertEquals(adapter.getAppliedJobs().get(0).getJobID(), left.get(0).getAsJsonObject().get("jobID").getAsLong());
    }

    @Test
    public void noAppliedJobsShowsTextThatOpensTheFilter() {
        dashboard(StubServer.registerSeeker(PW));
        // Built without visible(), since only the empty text and the button text are checked.
        AppliedJobsActivity applied = Robolectric.buildActivity(AppliedJobsActivity.class,
                new Intent(StubServer.app(), AppliedJobsActivity.class)).setup().get();
        View empty = applied.findViewById(R.id.tvError);
        StubServer.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Applied on\n0", text(applied, R.id.btnApplied));

        // The empty-state text is clickable and opens the filter screen.
        empty.performClick();
        assertEquals(FilterActivityThird.class.getName(),
                shadowOf(applied).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shortListOpensWithItsTitle() {
        ShortListActivity screen = Robolectric.buildActivity(ShortListActivity.class,
                ShortListActivity.Companion.getNewIntent(StubServer.app())).setup().get();
        assertEquals("Short list", text(screen, R.id.tvTTitle));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in through the login screen and shows the dashboard it opens. */
    private static DashboardActivity2 dashboard(String email) {
        // signIn goes through the login screen and returns the intent for the dashboard it opens.
        return Robolectric.buildActivity(DashboardActivity2.class, StubServer.signIn(email, PW)).setup().visible().get();
    }

    /** Opens the details screen with the given intent and waits until the job is shown. */
    private static JobDetailActivity detail(Intent intent) {
        JobDetailActivity detail = Robolectric.buildActivity(JobDetailActivity.class, intent).setup().get();
        // The job has loaded once the title view is no longer empty.
        StubServer.waitUntil(() -> !text(detail, R.id.tvJobTitle).isEmpty());
        return detail;
    }

    private static void refer(JobDetailActivity detail, String name, String phone, String relation) {
        // The fields are found by walking the dialog's views; exactly three are expected, in the
        // order name, phone, relation.
        detail.findViewById(R.id.btnRefer).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<EditText> fields = new ArrayList<>();
        editTexts(dialog.getWindow().getDecorView(), fields);
        assertEquals(3, fields.size());
        fields.get(0).setText(name);
        fields.get(1).setText(phone);
        fields.get(2).setText(relation);
        // The dialog's positive button sends the referral.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void editTexts(View v, List<EditText> out) {
        // Walks the tree depth-first in child order, so fields are collected in layout order.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) editTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Lays the list out and returns the row view at pos. */
    private static View row(RecyclerView rv, int pos) {
        StubServer.waitUntil(() -> true);
        // Laid out at 1080 by 4000 so the row at pos is bound before StubServer.row fetches it.
        layout(rv, 1080, 4000);
        return StubServer.row(rv, pos);
    }

    private static int indexOf(List<DashItem> rows, String type) {
        // Returns the first row whose type matches, or -1 when none does.
        for (int i = 0; i < rows.size(); i++) if (type.equals(rows.get(i).getType())) return i;
        return -1;
    }

    // The stand-in driven over HTTP, as another device or the recruiter would.

    /**
     * The recruiter shortlists this seeker on jobID with msg, sending the body AdminViewModel builds
     * (job_id, user_ids, msg); the seeker's user id is found through its application.
     */
    private static void shortlist(String seekerToken, int jobID, String msg) {
        // The seeker's application id for the job is found through jobA; it stays -1 if there is
        // none.
        int applicationId = -1;
        for (JsonElement e : callOk(seekerToken, "jobA", null).getAsJsonArray("appliedJob")) {
            if (e.getAsJsonObject().get("jobID").getAsInt() == jobID) applicationId = e.getAsJsonObject().get("id").getAsInt();
        }
        String recruiter = login(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        long userId = -1;
        // The recruiter's applicant list is matched on that application id to get the seeker's
        // userID; it stays -1 when nothing matches.
        for (JsonElement e : callOk(recruiter, "usersAppliedOn?jobID=" + jobID, null).getAsJsonArray("usersApplied")) {
            if (e.getAsJsonObject().get("id").getAsInt() == applicationId) userId = e.getAsJsonObject().get("userID").getAsLong();
        }
        JsonObject body = new JsonObject();
        body.addProperty("job_id", jobID);
        JsonArray ids = new JsonArray();
        ids.add(userId);
        body.add("user_ids", ids);
        body.addProperty("msg", msg);
        // The JSON body is sent with a text/plain UTF-8 media type rather than application/json.
        RequestBody rb = RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), body.toString());
        callOk(recruiter, "shortlist", rb);
    }
}
