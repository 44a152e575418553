/*
 * Robolectric tests that drive the job seeker's and recruiter's dashboard, the find-jobs result
 * list and the filter screens against StubServer, checking rows, texts and which activity each
 * click starts. Each test first prepares accounts or data with direct server calls (login, callOk)
 * and then signs in. It builds the screens from the Intent that sign-in returns. Screens load over
 * the network, so every check on loaded data first waits with StubServer.waitUntil. Saved search
 * filters and timestamps live in the AppPreferenceManager singleton. The private helpers scroll
 * and lay out a RecyclerView before touching a row, since a row only has a view once it is laid
 * out.
 */
package xyz.gardelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.gardelix.StubServer.callOk;
import static xyz.gardelix.StubServer.idleFor;
import static xyz.gardelix.StubServer.layout;
import static xyz.gardelix.StubServer.login;
import static xyz.gardelix.StubServer.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonArray;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import xyz.gardelix.adapter.AdapterFilterChild;
import xyz.gardelix.adapter.AdapterImportantNotification;
import xyz.gardelix.app.AppliedJobsActivity;
import xyz.gardelix.app.DashboardActivity2;
import xyz.gardelix.app.FilterActivityThird;
import xyz.gardelix.app.FilteredResultActivity;
import xyz.gardelix.app.LocationSelectorActivity;
import xyz.gardelix.app.R;
import xyz.gardelix.app.ResumeActivity;
import xyz.gardelix.app.ShortListActivity;
import xyz.gardelix.app.SkillSelectorActivity;
import xyz.gardelix.response.DashItem;
import xyz.gardelix.response.JobItem;
import xyz.gardelix.ui.jobResponse.JobResponseActivity;
import xyz.gardelix.ui.jobdetails.JobDetailActivity;
import xyz.gardelix.utils.AppPreferenceManager;

/**
 * Runs under Robolectric so activities, dialogs and the main looper run in the JVM; results of
 * startActivity are read back through shadowOf instead of being launched.
 */
@RunWith(RobolectricTestRunner.class)
public class SeekerSearchJobsTest {
    private static final String PW = "secret6";
    /**
     * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000. Used to build the 18-hour refer wait.
     */
    private static final long HOUR = 60L * 60 * 1000;

    @After
    public void tearDown() {
        // Resets the process state kept by StubServer after every test, so accounts, tokens and
        // preferences from one test do not reach the next.
        StubServer.resetProcess();
    }

    // ------------------------------------------------------------------ dashboard

    @Test
    public void seekerDashboardShowsStandInRowsAndEachRowOpensItsScreen() {
        String email = StubServer.registerSeeker(PW);
        String seeker = login(email, PW);
        // The seeker applies to job 1 first, so that the recruiter call below has an applicant to
        // shortlist.
        callOk(seeker, "apply?jobID=1", null);
        String recruiter = login(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD);
        JsonArray applied = callOk(recruiter, "usersAppliedOn?jobID=1", null).getAsJsonArray("usersApplied");
        // Takes the last entry of usersApplied as the seeker just registered, which relies on the
        // newest applicant being listed last.
        int userId = applied.get(applied.size() - 1).getAsJsonObject().get("userID").getAsInt();
        // Shortlisting this user for job 1 with a message is what makes the SHORT_LIST row appear
        // on the seeker's dashboard.
        callOk(recruiter, "shortlist", RequestBody.create(MediaType.parse("application/json"),
                "{\"job_id\":1,\"user_ids\":[" + userId + "],\"msg\":\"come for a talk\"}"));

        // Sign-in happens after the data setup, so the dashboard's first load already sees the
        // application and the shortlist.
        DashboardActivity2 dash = openDashboard(StubServer.signIn(email, PW));
        // Signing in leaves the refer time in 2018, so the refer row comes last.
        assertEquals(Arrays.asList("RESUME", "APPLIED_ON", "SHORT_LIST", "REFER"), types(dash));
        assertEquals("Find jobs", text(dash, R.id.btnShowJobs));
        // Row 0 is taken through the row helper, which scrolls and lays out the list first so the
        // view holder exists.
        assertEquals("please upload your resume", text(row(list(dash), 0), R.id.tvMsg));

        assertEquals(ResumeActivity.class.getName(), clickRow(dash, 0).getComponent().getClassName());
        assertEquals(AppliedJobsActivity.class.getName(), clickRow(dash, 1).getComponent().getClassName());
        Intent job = clickRow(dash, 2);
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        // The shortlist row carries the job it came from, here job 1, as a long extra; 0 is only
        // the default when the extra is absent.
        assertEquals(1L, job.getLongExtra("jobID", 0));

        // The stand-in always names the job; a short-list banner without one opens the whole list.
        notifications(dash).setListOfNotification(new ArrayList<>(Collections.singletonList(
                new DashItem(1L, "", "SHORT_LIST", "", "you are shortlisted", 0L))));
        // Replacing the adapter's list directly re-binds row 0, so the click exercises the branch
        // for a shortlist item not tied to a job.
        assertEquals(ShortListActivity.class.getName(), clickRow(dash, 0).getComponent().getClassName());
    }

    @Test
    public void recruiterDashboardLabelsButtonMyJobsAndAppliedRowOpensResponses() {
        // A seeker applies to job 2 first; that is what gives the recruiter an APPLIED row to show
        // at the top.
        callOk(login(StubServer.registerSeeker(PW), PW), "apply?jobID=2", null);
        DashboardActivity2 dash = openDashboard(
                StubServer.signIn(StubServer.RECRUITER_EMAIL, StubServer.RECRUITER_PASSWORD));
        assertEquals("My jobs", text(dash, R.id.btnShowJobs));
        assertEquals("APPLIED", types(dash).get(0));
        assertEquals(JobResponseActivity.class.getName(), clickRow(dash, 0).getComponent().getClassName());
    }

    @Test
    public void referRowAppearsAfter18HoursAndClosingItStartsTheWaitAgain() {
        Intent next = StubServer.signIn(StubServer.registerSeeker(PW), PW);
        AppPreferenceManager pref = AppPreferenceManager.getInstance(StubServer.app());
        // A time 18 hours less one minute ago (64,800,000 − 60,000 ms back) is just short of the
        // wait, so only the RESUME row is expected.
        pref.saveLong("", System.currentTimeMillis() - 18 * HOUR + 60000);
        assertEquals(Collections.singletonList("RESUME"), types(openDashboard(next)));

        // Exactly 18 hours back meets the wait, so the REFER row is added after RESUME.
        pref.saveLong("", System.currentTimeMillis() - 18 * HOUR);
        DashboardActivity2 dash = openDashboard(next);
        assertEquals(Arrays.asList("RESUME", "REFER"), types(dash));
        View close = row(list(dash), 1).findViewById(R.id.ivClose);
        // Clicking close twice checks that a second click on the same, already removed row neither
        // fails nor removes the RESUME row.
        close.performClick();
        close.performClick();
        assertEquals(Collections.singletonList("RESUME"), types(dash));
        // Closing stores the current time under the same key, so the saved time is less than an
        // hour old and the next dashboard again hides REFER.
        assertTrue(System.currentTimeMillis() - pref.getLong("", 0) < HOUR);
        assertEquals(Collections.singletonList("RESUME"), types(openDashboard(next)));
    }

    @Test
    public void dashboardPullToRefreshLoadsNewRows() {
        String email = StubServer.registerSeeker(PW);
        // A fresh seeker starts with RESUME and REFER only, which gives the refresh a known list
        // to grow from.
        DashboardActivity2 dash = openDashboard(StubServer.signIn(email, PW));
        assertEquals(Arrays.asList("RESUME", "REFER"), types(dash));

        // The application is made behind the open screen's back; only a refresh can bring the new
        // APPLIED_ON row in.
        callOk(login(email, PW), "apply?jobID=3", null);
        SwipeRefreshLayout swipe = dash.findViewById(R.id.swipeMainList);
        // Pull imitates the gesture: it turns on the spinner and calls the refresh listener the
        // way a swipe would.
        pull(swipe);
        StubServer.waitUntil(() -> types(dash).size() == 3);
        assertEquals(Arrays.asList("RESUME", "APPLIED_ON", "REFER"), types(dash));
        // The spinner must be turned off once the reload finishes, not just the list replaced.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void dashboardShowsErrorTextWhenTheCallFails() {
        // No sign-in here: the server is started directly and a token it does not know is
        // installed, so the dashboard call is rejected.
        StubServer.start();
        App.Companion.setNewToken("expired");
        // Built without an Intent, so the dashboard relies only on the token set on App.Companion.
        DashboardActivity2 dash = Robolectric.buildActivity(DashboardActivity2.class).setup().get();
        View error = dash.findViewById(R.id.tvError);
        StubServer.waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("unauthorized: missing or unknown token", text(dash, R.id.tvError));
        // On failure the adapter stays empty; openDashboard is not used because it waits for rows
        // that never come.
        assertEquals(0, notifications(dash).getItemCount());
    }

    // ------------------------------------------------------------------ find jobs

    @Test
    public void findJobsListsNewestJobsAndScrollingToTheEndLoadsThePageAfterTheLastId() {
        FilteredResultActivity results = openFindJobs(StubServer.signIn(StubServer.registerSeeker(PW), PW)).get();
        List<JobItem> first = new ArrayList<>(jobs(results));
        // The first page holds ten jobs, and with no saved filters neither the clear link nor the
        // error text is shown.
        assertEquals(10, first.size());
        assertDescending(first);
        assertEquals(View.GONE, results.findViewById(R.id.tvClear).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.tvError).getVisibility());

        RecyclerView list = results.findViewById(R.id.listJobs);
        // The list needs a size before scrollBy can reach its end; 480 × 800 is enough to show
        // only part of ten rows.
        layout(list, 480, 800);
        // Three scroll callbacks at the end before the posted load runs ask for the next page once.
        list.scrollBy(0, 100000);
        list.scrollBy(0, -1);
        list.scrollBy(0, 1);
        // Waits for the extra rows and for the trailing loading row to be gone, so the next page
        // has really been added.
        StubServer.waitUntil(() -> jobs(results).size() > 10 && !isLoadingRow(jobs(results)));
        // Gives any second, unwanted page request time to land; if one did, duplicate ids would
        // break the strictly descending check below.
        idleFor(300);
        List<JobItem> all = jobs(results);
        // The first ten rows must stay as they were; the next page is appended, not a replacement
        // of the list.
        assertEquals(first, all.subList(0, 10));
        // The first new job has a lower id than the last job of page one, which shows paging
        // continues after the last id.
        assertTrue(all.get(10).getId() < first.get(9).getId());
        assertDescending(all);
    }

    @Test
    public void noResultShowsTheMessageAndClearResetsFiltersAndSearchesAgain() {
        Intent next = StubServer.signIn(StubServer.registerSeeker(PW), PW);
        AppPreferenceManager pref = AppPreferenceManager.getInstance(StubServer.app());
        // These four saved filters make the search match nothing, so the no-result path is taken
        // on the first load.
        pref.saveString("skill_search", "cobol");
        pref.saveString("location_search", "Pune");
        pref.saveInt("searchMinExperience", 4);
        pref.saveInt("searchMinSalary", 30);
        FilteredResultActivity results = openFindJobs(next).get();
        assertEquals(View.VISIBLE, results.findViewById(R.id.tvError).getVisibility());
        assertEquals("no jobs found", text(results, R.id.tvError));
        // The searched-for summary joins skill and location lines with "exp N year & M lakh"; here
        // 4 and 30 come from the saved ints.
        assertEquals("cobol\nPune\nexp 4 year & 30 lakh", text(results, R.id.tvSearchedFor));

        // Clear resets the saved filters synchronously; the checks below read the preferences
        // before waiting on the new search.
        results.findViewById(R.id.tvClear).performClick();
        assertEquals("", pref.getString("skill_search"));
        assertEquals("", pref.getString("location_search"));
        // Cleared numeric filters become -1, not 0, so the reads use 0 as a default that could not
        // hide a missing write.
        assertEquals(-1, pref.getInt("searchMinExperience", 0));
        assertEquals(-1, pref.getInt("searchMinSalary", 0));
        // The unfiltered search brings back a full page of ten, and all three filter-related views
        // hide again.
        StubServer.waitUntil(() -> jobs(results).size() == 10);
        assertEquals(View.GONE, results.findViewById(R.id.tvError).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.tvClear).getVisibility());
        assertEquals(View.GONE, results.findViewById(R.id.tvSearchedFor).getVisibility());
    }

    @Test
    public void findJobsPullToRefreshReloadsTheList() {
        String email = StubServer.registerSeeker(PW);
        FilteredResultActivity results = openFindJobs(StubServer.signIn(email, PW)).get();
        JobItem newest = jobs(results).get(0);
        // The newest job starts unapplied (0), so any later 1 can only come from the reload.
        assertEquals(Integer.valueOf(0), newest.getApplied());

        // Applying through the API changes server data only; the open list still shows the old
        // value until pulled.
        callOk(login(email, PW), "apply?jobID=" + newest.getId(), null);
        SwipeRefreshLayout refresh = results.findViewById(R.id.refreshList);
        pull(refresh);
        StubServer.waitUntil(() -> jobs(results).size() == 10 && !refresh.isRefreshing());
        // The same job stays first after the reload, so the applied flag is compared on the same
        // job.
        assertEquals(newest.getId(), jobs(results).get(0).getId());
        assertEquals(Integer.valueOf(1), jobs(results).get(0).getApplied());
    }

    // ------------------------------------------------------------------ filter

    @Test
    public void filterIconEditsSavedFiltersWithThePickersAndSearchRunsAgain() {
        Intent next = StubServer.signIn(StubServer.registerSeeker(PW), PW);
        AppPreferenceManager pref = AppPreferenceManager.getInstance(StubServer.app());
        // Two saved filters are set before opening results so the filter screen starts pre-filled:
        // skill and experience set, location and salary empty.
        pref.saveString("skill_search", "java");
        pref.saveInt("searchMinExperience", 2);
        ActivityController<FilteredResultActivity> controller = openFindJobs(next);
        // The controller is kept because the search result is later delivered to this same
        // activity through newIntent.
        FilteredResultActivity results = controller.get();

        results.findViewById(R.id.ivFilter).performClick();
        Intent open = shadowOf(results).getNextStartedActivity();
        assertEquals(FilterActivityThird.class.getName(), open.getComponent().getClassName());
        FilterActivityThird filter = Robolectric.buildActivity(FilterActivityThird.class, open).setup().get();
        assertEquals("java", text(filter, R.id.tvFilterSkills));
        assertEquals("", text(filter, R.id.tvFilterLocations));
        assertEquals("2 year", text(filter, R.id.tvFilterExperience));
        assertEquals("", text(filter, R.id.tvFilterSalary));

        filter.findViewById(R.id.tvFilterSkills).performClick();
        Intent skillsRequest = shadowOf(filter).getNextStartedActivity();
        // The current skills are passed to the picker in the SKILLS extra, so it can start with
        // them chosen.
        assertEquals(Collections.singletonList("java"), skillsRequest.getStringArrayListExtra("SKILLS"));
        SkillSelectorActivity skills = Robolectric.buildActivity(SkillSelectorActivity.class, skillsRequest).setup().get();
        RecyclerView tags = skills.findViewById(R.id.skillList);
        // Skill tags load from the server, so the list is empty until the wait passes.
        StubServer.waitUntil(() -> tags.getAdapter().getItemCount() > 0);
        rowWithText(tags, R.id.tvText, "kotlin").performClick();
        skills.findViewById(R.id.btnDone).performClick();
        // Feeds the picker's result back to the filter screen, which shows the newly picked skill
        // ahead of the old one.
        returnResult(filter, skillsRequest, skills);
        assertEquals("kotlin,java", text(filter, R.id.tvFilterSkills));

        filter.findViewById(R.id.tvFilterLocations).performClick();
        Intent locsRequest = shadowOf(filter).getNextStartedActivity();
        LocationSelectorActivity locs = Robolectric.buildActivity(LocationSelectorActivity.class, locsRequest).setup().get();
        RecyclerView regions = locs.findViewById(R.id.listRegion);
        StubServer.waitUntil(() -> regions.getAdapter().getItemCount() > 0);
        rowWithText(regions, R.id.tvRegion, "Pune").performClick();
        locs.findViewById(R.id.btnSelect).performClick();
        returnResult(filter, locsRequest, locs);
        assertEquals("Pune", text(filter, R.id.tvFilterLocations));

        // Experience and salary come from dialog lists, not from another activity; pick checks
        // that the dialog closes and the field shows the choice.
        pick(filter, R.id.tvFilterExperience, "3 year");
        pick(filter, R.id.tvFilterSalary, "5 lakhs");

        // Search saves all four filters, finishes the filter screen and starts results again with
        // SINGLE_TOP set.
        filter.findViewById(R.id.btnFilterSearch).performClick();
        assertEquals("kotlin,java", pref.getString("skill_search"));
        assertEquals("Pune", pref.getString("location_search"));
        assertEquals(3, pref.getInt("searchMinExperience", 0));
        assertEquals(5, pref.getInt("searchMinSalary", 0));
        assertTrue(filter.isFinishing());
        Intent back = shadowOf(filter).getNextStartedActivity();
        assertEquals(FilteredResultActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);

        // With SINGLE_TOP the existing results screen gets the Intent through newIntent, so the
        // assertions check that it searches again instead of a new instance.
        controller.newIntent(back);
        StubServer.waitUntil(() -> jobs(results).size() == 1);
        assertEquals("Android Developer", jobs(results).get(0).getTitle());
        // Only one seeded job, "Android Developer", matches all four filters.
        assertEquals("kotlin,java\nPune\nexp 3 year & 5 lakh", text(results, R.id.tvSearchedFor));
    }

    @Test
    public void filterChildRowsKeepTheirOwnChecksWhenRowsAreReused() {
        // A bare Activity hosts the adapter alone, so the test depends only on AdapterFilterChild
        // and its layout.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new AdapterFilterChild());
        host.setContentView(list);
        // Drawables from the same resource share one ConstantState, so comparing it tells whether
        // an ImageView shows the checked box.
        Drawable.ConstantState checked = host.getDrawable(R.drawable.ic_checked_box_24dp).getConstantState();
        row(list, 0).performClick();
        // Going from row 29 back to 0 scrolls far enough that row views get recycled, then checks
        // every row again. Only row 0 may look checked; a recycled view that keeps its old check
        // would fail.
        for (int i = 29; i >= 0; i--) {
            ImageView box = row(list, i).findViewById(R.id.ivBox);
            assertEquals("row " + i, i == 0, box.getDrawable().getConstantState() == checked);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static DashboardActivity2 openDashboard(Intent next) {
        // Returns only after the notification adapter holds at least one row, so callers see
        // loaded rows and not the empty adapter from before the call answered.
        DashboardActivity2 dash = Robolectric.buildActivity(DashboardActivity2.class, next).setup().get();
        StubServer.waitUntil(() -> notifications(dash).getItemCount() > 0);
        return dash;
    }

    /**
     * Reaches the results screen the way a user does, through the dashboard's Find jobs button,
     * and reuses the Intent that button starts.
     */
    private static ActivityController<FilteredResultActivity> openFindJobs(Intent next) {
        DashboardActivity2 dash = Robolectric.buildActivity(DashboardActivity2.class, next).setup().get();
        dash.findViewById(R.id.btnShowJobs).performClick();
        Intent show = shadowOf(dash).getNextStartedActivity();
        assertEquals(FilteredResultActivity.class.getName(), show.getComponent().getClassName());
        ActivityController<FilteredResultActivity> controller =
                Robolectric.buildActivity(FilteredResultActivity.class, show).setup();
        FilteredResultActivity results = controller.get();
        // Done when either jobs arrived or the error text is showing, so the no-result test passes
        // the wait too.
        StubServer.waitUntil(() -> !jobs(results).isEmpty()
                || results.findViewById(R.id.tvError).getVisibility() == View.VISIBLE);
        return controller;
    }

    /**
     * The dashboard's notification rows live in listNotification; the other helpers all go through
     * this lookup.
     */
    private static RecyclerView list(DashboardActivity2 dash) {
        return dash.findViewById(R.id.listNotification);
    }

    private static AdapterImportantNotification notifications(DashboardActivity2 dash) {
        return (AdapterImportantNotification) list(dash).getAdapter();
    }

    private static List<String> types(DashboardActivity2 dash) {
        List<String> types = new ArrayList<>();
        // Copies only each row's type into a new list, so assertions compare plain strings and
        // later adapter changes do not alter it.
        for (DashItem item : notifications(dash).getListOfNotification()) types.add(item.getType());
        return types;
    }

    private static Intent clickRow(DashboardActivity2 dash, int position) {
        row(list(dash), position).performClick();
        // getNextStartedActivity also removes the Intent from the shadow's queue, so each call
        // sees only what this click started.
        Intent started = shadowOf(dash).getNextStartedActivity();
        assertTrue("row " + position + " opened nothing", started != null);
        return started;
    }

    private static List<JobItem> jobs(FilteredResultActivity results) {
        // Returns the adapter's own list, not a copy; callers that need a snapshot, like the first
        // page above, copy it.
        return results.getAdapterMainList().getList();
    }

    private static boolean isLoadingRow(List<JobItem> jobs) {
        // A trailing row whose type is not JOB is the loading placeholder shown while a page is
        // fetched.
        return jobs.get(jobs.size() - 1).getType() != xyz.gardelix.utils.extensions.JOB_ITEM_TYPE.JOB;
    }

    private static void assertDescending(List<JobItem> jobs) {
        for (int i = 1; i < jobs.size(); i++) {
            // Strict less-than means equal ids fail too, so a page loaded twice is caught as well
            // as wrong order.
            assertTrue("ids not newest first: " + jobs, jobs.get(i).getId() < jobs.get(i - 1).getId());
        }
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first brings far positions into range, then the layout creates their views
        // before StubServer.row looks the row up.
        list.scrollToPosition(position);
        layout(list, 480, 800);
        return StubServer.row(list, position);
    }

    private static View rowWithText(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView label = row.findViewById(textId);
            // contentEquals is used because getText returns a CharSequence, which may not be a
            // String, so String.equals could miss an equal text.
            if (label != null && text.contentEquals(label.getText())) return row;
        }
        // Each row is laid out while searching, so a miss means the text is in none of the
        // adapter's rows.
        throw new AssertionError("no row " + text);
    }

    /** Opens the pick list of a filter field and picks the row with the given text. */
    private static void pick(FilterActivityThird filter, int fieldId, String title) {
        filter.findViewById(fieldId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is the pick list just opened by the field click.
        assertTrue(dialog.isShowing());
        rowWithText(dialog.findViewById(R.id.mList), R.id.tvText, title).performClick();
        // Picking a row must close the dialog and put the chosen title into the field.
        assertFalse(dialog.isShowing());
        assertEquals(title, text(filter, fieldId));
    }

    private static void returnResult(Activity caller, Intent request, Activity picker) {
        // The picker must have finished with RESULT_OK before its result is passed on; otherwise
        // the caller would get nothing to apply.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Delivers the picker's result Intent to the caller as the answer to its original request,
        // then runs the main looper so work the caller posts is done before assertions.
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A pull gesture: the layout shows its spinner and tells its listener. */
    private static void pull(SwipeRefreshLayout swipe) {
        try {
            // setRefreshing(true) alone does not call the listener, so the private mListener field
            // is read by reflection and called directly.
            Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field fails the test as an assertion, not as a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
