/*
 * These tests drive the recruiter's screens under Robolectric against StubServer's HTTP API.
 * Seekers are first registered, given profiles and applied to jobs through that API with their own
 * tokens. The recruiter then signs in and each test walks part of the path from the dashboard to
 * Job Responses, a job's applicants and one applicant's details. The tests compare what the
 * adapters and views show with what the API itself returns. Rows are found by user id or
 * notification type rather than by fixed position, and every list is laid out before a row is
 * clicked. tearDown calls StubServer.resetProcess after each test.
 */
package xyz.gardelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.gardelix.StubServer.call;
import static xyz.gardelix.StubServer.callOk;
import static xyz.gardelix.StubServer.fetchUpload;
import static xyz.gardelix.StubServer.login;
import static xyz.gardelix.StubServer.text;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import xyz.gardelix.adapter.AdapterImportantNotification;
import xyz.gardelix.adapter.AdapterResponses;
import xyz.gardelix.adapter.AdapterUserApplied;
import xyz.gardelix.app.DashboardActivity2;
import xyz.gardelix.app.R;
import xyz.gardelix.app.UserAppliedOnThisJobActivity;
import xyz.gardelix.app.ViewUsersDetailsActivity;
import xyz.gardelix.response.DashItem;
import xyz.gardelix.response.MyJobsItem;
import xyz.gardelix.response.UsersAppliedOnThisJob;
import xyz.gardelix.ui.jobResponse.JobResponseActivity;
import xyz.gardelix.ui.jobdetails.JobDetailActivity;
import xyz.gardelix.utils.extensions.JOB_ITEM_TYPE;

/** The recruiter's job responses, a job's applicants, shortlisting and an applicant's details. */
@RunWith(RobolectricTestRunner.class)
public class RecruiterJobsTest {

    /**
     * Every applicant made by newApplicant registers with this password, so a test can later sign
     * in on the chosen seeker's behalf with it.
     */
    private static final String PW = "secret1";

    /** A seeker who applied, as set up from the seeker's own device through the stand-in's API. */
    private static final class Applicant {
        /**
         * email comes from registerSeeker, and token is the login token used for every API call
         * made as this seeker.
         */
        String email, token;
        /**
         * Taken from saveprofile's payloadProfile id, and matched against getUserID in the
         * applicants list and against the USER_ID extra, so it serves as the seeker's user id in
         * these checks.
         */
        int id;
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        StubServer.resetProcess();
    }

    @Test
    public void appliedRowOpensJobResponsesWithCountsAndAJobOpensItsApplicants() {
        // The job id and apply_count are read before the new application, so the screen's count
        // can be checked against before + 1.
        int jobId = newestJob().get("jobID").getAsInt();
        int before = newestJob().get("apply_count").getAsInt();
        // Applying after before was read means the Job Responses row for this job must show one
        // more application than the API reported.
        newApplicant(jobId, "Asha", "Rao", false);

        Intent dashIntent = StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        DashboardActivity2 dash = Robolectric.buildActivity(DashboardActivity2.class, dashIntent).setup().visible().get();
        RecyclerView dashList = dash.findViewById(R.id.listNotification);
        AdapterImportantNotification dashAdapter = (AdapterImportantNotification) dashList.getAdapter();
        // The dashboard fills its list asynchronously, so the test waits for an APPLIED row before
        // looking up its position again to click it.
        StubServer.waitUntil(() -> positionOfType(dashAdapter.getListOfNotification(), "APPLIED") >= 0);
        row(dashList, positionOfType(dashAdapter.getListOfNotification(), "APPLIED")).performClick();

        // next() takes the intent the dashboard started and checks its target before the screen is
        // built from it.
        JobResponseActivity responses = Robolectric.buildActivity(JobResponseActivity.class,
                next(dash, JobResponseActivity.class)).setup().visible().get();
        AdapterResponses adapter = responseAdapter(responses);
        StubServer.waitUntil(() -> adapter.getItemCount() > 0);
        assertEquals("Job Responses", text(responses, R.id.tvTTitle));
        RecyclerView list = responses.findViewById(R.id.listResponses);
        View first = row(list, 0);
        // The first row is the newest job, the same one newestJob read through getMyJobs with
        // cursor 0.
        assertEquals(jobId, adapter.getJobResponse().get(0).getJobID());
        assertEquals(newestJob().get("title").getAsString(), text(first, R.id.tvTitle));
        // For example, if apply_count was 4 before, the row must read "5".
        assertEquals(String.valueOf(before + 1), text(first, R.id.tvTotalApplications));

        first.performClick();
        // The applicants screen is started with the job's id in the int extra JOB_ID;
        // applicantsIntent builds the same intent for the later tests.
        Intent applicants = next(responses, UserAppliedOnThisJobActivity.class);
        assertEquals(jobId, applicants.getIntExtra("JOB_ID", 0));
    }

    @Test
    public void scrollingToTheEndAsksForThePageAfterTheLastJob() {
        StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        JobResponseActivity responses = Robolectric.buildActivity(JobResponseActivity.class).setup().visible().get();
        AdapterResponses adapter = responseAdapter(responses);
        StubServer.waitUntil(() -> adapter.getItemCount() > 0);
        // The first page holds exactly 10 jobs, so rows 0 to 9 are jobs and row 9 is the last one
        // loaded.
        assertEquals(10, adapter.getItemCount());
        // The id of the tenth job is the cursor the next page request must use.
        int lastId = adapter.getJobResponse().get(9).getJobID();

        RecyclerView list = responses.findViewById(R.id.listResponses);
        // Scrolling far past the end reaches the bottom of the list, which starts loading the next
        // page.
        list.scrollBy(0, 100000);
        // A LOADING item is appended at index 10 at once, before the next page has arrived.
        assertEquals(JOB_ITEM_TYPE.LOADING, adapter.getJobResponse().get(10).getType());
        // The wait ends only when the last item is a JOB again, meaning the new page has arrived
        // after the loading item.
        StubServer.waitUntil(() -> adapter.getItemCount() > 10
                && adapter.getJobResponse().get(adapter.getItemCount() - 1).getType() == JOB_ITEM_TYPE.JOB);

        List<Integer> expected = new ArrayList<>();
        // The expected ids come from getMyJobs with job_id set to lastId, the page the server
        // gives after that job.
        for (JsonElement e : myJobs(lastId)) expected.add(e.getAsJsonObject().get("jobID").getAsInt());
        List<Integer> shown = new ArrayList<>();
        for (MyJobsItem item : adapter.getJobResponse().subList(10, adapter.getItemCount())) shown.add(item.getJobID());
        // Guards against both lists being empty, which would make the equality check pass without
        // any page being loaded.
        assertFalse(expected.isEmpty());
        assertEquals(expected, shown);
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        int jobId = newestJob().get("jobID").getAsInt();
        StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        JobResponseActivity responses = Robolectric.buildActivity(JobResponseActivity.class).setup().visible().get();
        AdapterResponses adapter = responseAdapter(responses);
        StubServer.waitUntil(() -> adapter.getItemCount() > 0);
        // The count is read from the adapter's first row, the newest job, before the new
        // application arrives.
        int before = adapter.getJobResponse().get(0).getApplyCount();

        // The server's count for the newest job now rises by one, while the screen still shows the
        // old value until it reloads.
        newApplicant(jobId, "Vikram", "Shah", false);
        SwipeRefreshLayout refresh = responses.findViewById(R.id.refresh);
        refresh.setRefreshing(true);
        // The refresh listener is read from SwipeRefreshLayout's private mListener field and
        // called directly, as a completed swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        // The wait ends when the first row shows before + 1, proving the first page was fetched
        // again.
        StubServer.waitUntil(() -> adapter.getItemCount() > 0 && adapter.getJobResponse().get(0).getApplyCount() == before + 1);
        // Still 10 rows after the refresh, so the reload replaces the first page instead of
        // appending to it.
        assertEquals(10, adapter.getItemCount());
        // The screen turns the spinner off once the reload finishes.
        assertFalse(refresh.isRefreshing());
        assertEquals(String.valueOf(before + 1),
                text(row(responses.findViewById(R.id.listResponses), 0), R.id.tvTotalApplications));
    }

    @Test
    public void failureShowsItsMsg() {
        StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        // The session token is replaced after sign-in, so the screen's first request carries a
        // token the server rejects.
        App.Companion.setNewToken("expired-session");
        JobResponseActivity responses = Robolectric.buildActivity(JobResponseActivity.class).setup().visible().get();
        TextView error = responses.findViewById(R.id.tvError);
        StubServer.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        // The error view shows the server's own message word for word.
        assertEquals("unauthorized: missing or unknown token", error.getText().toString());
        // After the failure the list is left with no rows, not even a loading item.
        assertEquals(0, responseAdapter(responses).getItemCount());
    }

    @Test
    public void markedApplicantsAreShortlistedWithTheMessageTheSeekerThenSees() {
        int jobId = newestJob().get("jobID").getAsInt();
        Applicant chosen = newApplicant(jobId, "Meera", "Iyer", false);
        Applicant other = newApplicant(jobId, "Kabir", "Das", false);

        StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        JobResponseActivity responses = Robolectric.buildActivity(JobResponseActivity.class).setup().visible().get();
        StubServer.waitUntil(() -> responseAdapter(responses).getItemCount() > 0);
        row(responses.findViewById(R.id.listResponses), 0).performClick();
        UserAppliedOnThisJobActivity activity = Robolectric.buildActivity(UserAppliedOnThisJobActivity.class,
                next(responses, UserAppliedOnThisJobActivity.class)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.listUsers);
        AdapterUserApplied adapter = (AdapterUserApplied) list.getAdapter();
        // Waiting for the second applicant's row means both new applicants are listed.
        StubServer.waitUntil(() -> positionOf(adapter, other.id) >= 0);
        View button = activity.findViewById(R.id.btnShortList);
        TextView option = activity.findViewById(R.id.tvOption);
        // The shortlist button stays hidden while no row is marked.
        assertEquals(View.GONE, button.getVisibility());

        // Marking two rows shows the button and the select option; unmarking one keeps both shown
        // while one row stays marked, and unmarking the last hides them again.
        row(list, positionOf(adapter, chosen.id)).findViewById(R.id.ivMark).performClick();
        row(list, positionOf(adapter, other.id)).findViewById(R.id.ivMark).performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, option.getVisibility());
        row(list, positionOf(adapter, other.id)).findViewById(R.id.ivMark).performClick();
        assertTrue(item(adapter, chosen.id).getSelected());
        assertFalse(item(adapter, other.id).getSelected());
        assertEquals(View.VISIBLE, button.getVisibility());
        row(list, positionOf(adapter, chosen.id)).findViewById(R.id.ivMark).performClick();
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.GONE, option.getVisibility());
        // Marking the chosen applicant again leaves exactly one row selected for the shortlist
        // that follows.
        row(list, positionOf(adapter, chosen.id)).findViewById(R.id.ivMark).performClick();

        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etMsg)).setText("  Interview on Monday at 10  ");
        // The message was typed with spaces on both sides; the seeker later sees it trimmed to
        // "Interview on Monday at 10".
        dialog.findViewById(R.id.btnDone).performClick();
        // Pressing Done closes the dialog before the request finishes.
        assertFalse(dialog.isShowing());
        // getShortlisted returns an Integer, so comparing with equals also works while the value
        // is still null.
        StubServer.waitUntil(() -> Integer.valueOf(1).equals(item(adapter, chosen.id).getShortlisted()));
        // Only the shortlisted applicant's row shows the tvShortList badge.
        assertEquals(View.VISIBLE, row(list, positionOf(adapter, chosen.id)).findViewById(R.id.tvShortList).getVisibility());
        assertEquals(View.GONE, row(list, positionOf(adapter, other.id)).findViewById(R.id.tvShortList).getVisibility());
        // After sending, the selection is cleared, so the button and the select option are hidden
        // again.
        assertEquals(View.GONE, button.getVisibility());
        assertEquals(View.GONE, option.getVisibility());
        // The applicant who was not sent can still be marked, which shows the button again.
        row(list, positionOf(adapter, other.id)).findViewById(R.id.ivMark).performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        // The unsent applicant has no shortlist message, so shortlist_msg reports success false
        // for them.
        assertFalse(call(other.token, "shortlist_msg?job_id=" + jobId, null).get("success").getAsBoolean());

        // Signing in as the chosen seeker with PW checks the message from the seeker's side.
        Intent seekerDash = StubServer.signIn(chosen.email, PW);
        DashboardActivity2 dash = Robolectric.buildActivity(DashboardActivity2.class, seekerDash).setup().visible().get();
        RecyclerView dashList = dash.findViewById(R.id.listNotification);
        AdapterImportantNotification dashAdapter = (AdapterImportantNotification) dashList.getAdapter();
        // The shortlist shows on the seeker's dashboard as a SHORT_LIST row, which opens the job's
        // details.
        StubServer.waitUntil(() -> positionOfType(dashAdapter.getListOfNotification(), "SHORT_LIST") >= 0);
        row(dashList, positionOfType(dashAdapter.getListOfNotification(), "SHORT_LIST")).performClick();
        JobDetailActivity details = Robolectric.buildActivity(JobDetailActivity.class,
                next(dash, JobDetailActivity.class)).setup().visible().get();
        StubServer.waitUntil(() -> details.findViewById(R.id.vShortlistMsg).getVisibility() == View.VISIBLE);
        assertEquals("Interview on Monday at 10", text(details, R.id.tvShortlistMsg));
    }

    @Test
    public void selectAllAndUnselectAllFollowEveryRow() {
        int jobId = newestJob().get("jobID").getAsInt();
        Applicant one = newApplicant(jobId, "Nisha", "Kapoor", false);
        newApplicant(jobId, "Arjun", "Menon", false);
        StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        UserAppliedOnThisJobActivity activity = Robolectric.buildActivity(UserAppliedOnThisJobActivity.class,
                applicantsIntent(jobId)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.listUsers);
        AdapterUserApplied adapter = (AdapterUserApplied) list.getAdapter();
        // At least two rows, because the job lists both new applicants and may list others as
        // well.
        StubServer.waitUntil(() -> adapter.getItemCount() >= 2);
        TextView option = activity.findViewById(R.id.tvOption);
        View button = activity.findViewById(R.id.btnShortList);

        // One row is marked first, so the select option is showing before it is used.
        row(list, positionOf(adapter, one.id)).findViewById(R.id.ivMark).performClick();
        // With some rows marked, the option selects every row and then reads "Unselect all".
        option.performClick();
        for (UsersAppliedOnThisJob u : adapter.getUsersAppliedList()) assertTrue(u.getSelected());
        assertEquals("Unselect all", option.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());

        // A second tap clears every row, hides the button and switches the text back to "Select
        // all".
        option.performClick();
        for (UsersAppliedOnThisJob u : adapter.getUsersAppliedList()) assertFalse(u.getSelected());
        assertEquals("Select all", option.getText().toString());
        assertEquals(View.GONE, button.getVisibility());

        // Marking each row one by one also makes the option read "Unselect all", so it follows the
        // row states and not only its own taps.
        for (int i = 0; i < adapter.getItemCount(); i++) row(list, i).findViewById(R.id.ivMark).performClick();
        assertEquals("Unselect all", option.getText().toString());
        assertEquals(View.VISIBLE, button.getVisibility());
        option.performClick();
        for (UsersAppliedOnThisJob u : adapter.getUsersAppliedList()) assertFalse(u.getSelected());
        assertEquals("Select all", option.getText().toString());
    }

    @Test
    public void applicantDetailsShowTheApplicantAndShortlistSendsOnlyThem() {
        int jobId = newestJob().get("jobID").getAsInt();
        Applicant chosen = newApplicant(jobId, "Priya", "Nair", false);
        Applicant other = newApplicant(jobId, "Rohan", "Gupta", false);
        // Uploads a two-byte PNG as the chosen seeker's profile image; the response's path is the
        // name later found in both image URLs.
        String image = callOk(chosen.token, "pimage", new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file",
                "face.png", RequestBody.create(MediaType.parse("image/png"), new byte[] {4, 5})).build()).get("path").getAsString();
        // The uploads base comes from the API base by replacing "/public/" with "/uploads/".
        String uploads = StubServer.start().baseUrl().replace("/public/", "/uploads/");
        StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        UserAppliedOnThisJobActivity applicants = Robolectric.buildActivity(UserAppliedOnThisJobActivity.class,
                applicantsIntent(jobId)).setup().visible().get();
        RecyclerView list = applicants.findViewById(R.id.listUsers);
        AdapterUserApplied adapter = (AdapterUserApplied) list.getAdapter();
        StubServer.waitUntil(() -> positionOf(adapter, chosen.id) >= 0);
        // The row's ImageView tag holds an object whose model field, read by reflection, is the
        // URL the image was loaded from.
        String shown = ReflectionHelpers.getField(row(list, positionOf(adapter, chosen.id)).findViewById(R.id.ivImage).getTag(), "model");
        // The list row builds the URL as uploads + "/" + path, without the user id.
        assertEquals(uploads + "/" + image, shown);
        // fetchUpload confirms that this URL serves exactly the bytes uploaded.
        assertArrayEquals(new byte[] {4, 5}, fetchUpload(shown));
        row(list, positionOf(adapter, chosen.id)).performClick();

        Intent intent = next(applicants, ViewUsersDetailsActivity.class);
        // USER_ID is a long extra; chosen.id is widened from int for the comparison.
        assertEquals(chosen.id, intent.getLongExtra("USER_ID", 0));
        ViewUsersDetailsActivity details = Robolectric.buildActivity(ViewUsersDetailsActivity.class, intent).setup().visible().get();
        // The profile arrives asynchronously; expYear 3 and expMonth 2 from newApplicant show as
        // "Experience: 3 2".
        StubServer.waitUntil(() -> text(details, R.id.tvExperience).equals("Experience: 3 2"));
        assertEquals("Priya Nair", text(details, R.id.tvName));
        // Skills, salary and bio are the values newApplicant saved, shown with each view's label.
        assertEquals("skills: kotlin,java", text(details, R.id.tvSkills));
        assertEquals("Current Ctc: 7 lakhs", text(details, R.id.tvCurrentCtc));
        assertEquals("Bio of Priya", text(details, R.id.tvBio));
        shown = ReflectionHelpers.getField(details.findViewById(R.id.ivImage).getTag(), "model");
        // The details screen builds the URL as uploads + user id + "/" + path, unlike the list
        // row; both must serve the same bytes.
        assertEquals(uploads + chosen.id + "/" + image, shown);
        assertArrayEquals(new byte[] {4, 5}, fetchUpload(shown));

        // Shortlisting from the details screen uses the same message dialog as the applicants
        // list.
        details.findViewById(R.id.btnShortList).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.etMsg)).setText("Please call us");
        dialog.findViewById(R.id.btnDone).performClick();
        // The wait polls the seeker's shortlist_msg until it succeeds, since the request runs
        // asynchronously.
        StubServer.waitUntil(() -> call(chosen.token, "shortlist_msg?job_id=" + jobId, null).get("success").getAsBoolean());
        assertEquals("Please call us", call(chosen.token, "shortlist_msg?job_id=" + jobId, null).get("msg").getAsString());
        // The other applicant of the same job gets no message, so this shortlist covered only the
        // viewed applicant.
        assertFalse(call(other.token, "shortlist_msg?job_id=" + jobId, null).get("success").getAsBoolean());
    }

    @Test
    public void downloadHandsTheResumeUrlToTheDownloadManagerOrSaysNoneFound() {
        int jobId = newestJob().get("jobID").getAsInt();
        Applicant withResume = newApplicant(jobId, "Karan", "Joshi", true);
        Applicant without = newApplicant(jobId, "Divya", "Pillai", false);
        StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        // Robolectric's shadow DownloadManager records each enqueued request, so the test can
        // count them and read their URIs.
        DownloadManager dm = (DownloadManager) StubServer.app().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowDm = shadowOf(dm);

        ViewUsersDetailsActivity details = openDetails(jobId, withResume);
        details.findViewById(R.id.vDownload).performClick();
        // No request is enqueued until storage permission is answered.
        assertEquals(0, shadowDm.getRequestCount());
        StubServer.answerStoragePermission(details, true);
        // Granting the permission enqueues exactly one request.
        assertEquals(1, shadowDm.getRequestCount());
        String uri = shadowOf(shadowDm.getRequest(firstRequestId(shadowDm))).getUri().toString();
        // The resume URL is uploads + user id + "/resume/cv.pdf", where cv.pdf is the file name
        // newApplicant uploaded.
        assertEquals(StubServer.start().baseUrl().replace("/public/", "/uploads/") + withResume.id + "/resume/cv.pdf", uri);
        assertArrayEquals("%PDF-1.4 cv".getBytes(), fetchUpload(uri));
        // The toast names a file starting "resume_" and ending ".pdf"; the part between is matched
        // loosely.
        assertTrue(ShadowToast.getTextOfLatestToast().matches("saving resume as resume_.*\\.pdf"));

        details = openDetails(jobId, without);
        // For an applicant without a resume the request count stays at 1 and a toast says so.
        details.findViewById(R.id.vDownload).performClick();
        assertEquals(1, shadowDm.getRequestCount());
        assertEquals("resume not found", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------ screens

    /** An applicant's details, opened from the job's applicants and shown once the stand-in's profile arrived. */
    private static ViewUsersDetailsActivity openDetails(int jobId, Applicant who) {
        // The applicants screen is opened straight from applicantsIntent instead of through Job
        // Responses.
        UserAppliedOnThisJobActivity applicants = Robolectric.buildActivity(UserAppliedOnThisJobActivity.class,
                applicantsIntent(jobId)).setup().visible().get();
        RecyclerView list = applicants.findViewById(R.id.listUsers);
        AdapterUserApplied adapter = (AdapterUserApplied) list.getAdapter();
        // Waits until the seeker's row is listed, since the list loads asynchronously.
        StubServer.waitUntil(() -> positionOf(adapter, who.id) >= 0);
        row(list, positionOf(adapter, who.id)).performClick();
        ViewUsersDetailsActivity details = Robolectric.buildActivity(ViewUsersDetailsActivity.class,
                next(applicants, ViewUsersDetailsActivity.class)).setup().visible().get();
        // The list row shows "Experience: 3 year 2 month"; the fetched profile shows the raw numbers.
        StubServer.waitUntil(() -> text(details, R.id.tvExperience).equals("Experience: 3 2"));
        // Returned only once the fetched profile is shown, so callers can read its fields at once.
        return details;
    }

    /** The intent Job Responses sends for a job (checked in the first test). */
    private static Intent applicantsIntent(int jobId) {
        // Carries the job id in the int extra JOB_ID, matching the intent checked in the first
        // test.
        return new Intent(StubServer.app(), UserAppliedOnThisJobActivity.class).putExtra("JOB_ID", jobId);
    }

    private static Intent next(Activity from, Class<?> expected) {
        // getNextStartedActivity takes the intent off the activity's queue, so each started screen
        // can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        // Fails unless the started component is the expected class, so a wrong screen is caught
        // before it is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static AdapterResponses responseAdapter(JobResponseActivity activity) {
        // The Job Responses list's adapter, cast to AdapterResponses.
        return (AdapterResponses) ((RecyclerView) activity.findViewById(R.id.listResponses)).getAdapter();
    }

    /** The row at pos, scrolled into view and laid out. */
    private static View row(RecyclerView list, int pos) {
        // Scrolling to pos and then measuring and laying out at the list's own size makes the
        // RecyclerView bind that row before StubServer.row fetches it.
        list.scrollToPosition(pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return StubServer.row(list, pos);
    }

    private static int positionOfType(List<DashItem> items, String type) {
        // Returns the first item whose type matches, or -1 when none does.
        for (int i = 0; i < items.size(); i++) if (type.equals(items.get(i).getType())) return i;
        return -1;
    }

    private static int positionOf(AdapterUserApplied adapter, int userId) {
        List<UsersAppliedOnThisJob> users = adapter.getUsersAppliedList();
        // Returns the index of the row whose user id matches, or -1 when that user is not listed.
        for (int i = 0; i < users.size(); i++) if (users.get(i).getUserID() == userId) return i;
        return -1;
    }

    private static UsersAppliedOnThisJob item(AdapterUserApplied adapter, int userId) {
        // If the user is not listed, positionOf gives -1 and get throws, so callers first wait for
        // the row.
        return adapter.getUsersAppliedList().get(positionOf(adapter, userId));
    }

    private static long firstRequestId(ShadowDownloadManager dm) {
        // Probes ids 0 to 9 and returns the first one that has a request, failing if none of them
        // does.
        for (long id = 0; id < 10; id++) if (dm.getRequest(id) != null) return id;
        throw new AssertionError("no download request");
    }

    // ------------------------------------------------------------ the stand-in's API, as other devices use it

    /** A new seeker with a profile (and a resume if asked) who applied to the job. */
    private static Applicant newApplicant(int jobId, String fname, String lname, boolean resume) {
        Applicant a = new Applicant();
        // registerSeeker returns the new seeker's email, and login with the same password gives
        // the token.
        a.email = StubServer.registerSeeker(PW);
        a.token = login(a.email, PW);
        JsonObject profile = new JsonObject();
        profile.addProperty("fname", fname);
        profile.addProperty("lname", lname);
        profile.addProperty("bio", "Bio of " + fname);
        profile.addProperty("skills", "kotlin,java");
        profile.addProperty("locs", "Pune");
        // Experience 3 years 2 months and salary 7 are the values the details screen later shows
        // as "3 2" and "7 lakhs".
        profile.addProperty("expYear", 3);
        profile.addProperty("expMonth", 2);
        profile.addProperty("salCurrent", 7);
        JsonObject saved = callOk(a.token, "saveprofile",
                RequestBody.create(MediaType.parse("application/json"), profile.toString()));
        // The saved profile's id becomes the applicant's id.
        a.id = saved.getAsJsonObject("payloadProfile").get("id").getAsInt();
        if (resume) {
            // The resume is sent as a form part named "upload" with file name cv.pdf, which
            // appears in the resume URL.
            RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("upload", "cv.pdf",
                    RequestBody.create(MediaType.parse("application/pdf"), "%PDF-1.4 cv")).build();
            callOk(a.token, "resume", body);
        }
        // Applying comes last, once the profile and any resume exist.
        callOk(a.token, "apply?jobID=" + jobId, null);
        return a;
    }

    private static JsonArray myJobs(int afterId) {
        // Logs in as the recruiter on every call, independently of any session the screens hold.
        String token = login(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        // job_id is the cursor: jobs after that id, with 0 giving the first page.
        return callOk(token, "getMyJobs?job_id=" + afterId, null).getAsJsonArray("myjobs");
    }

    /** The recruiter's newest job: the first row of Job Responses. */
    private static JsonObject newestJob() {
        // Each call fetches the first page again and takes its first job.
        return myJobs(0).get(0).getAsJsonObject();
    }
}
