/*
 * Runs the profile and resume screens end to end under Robolectric against StubServer. Each test
 * registers a seeker, signs in, opens ProfileActivity through the dashboard drawer or
 * ResumeActivity through a dashboard row, then works the screen and checks what it shows or
 * stores: loaded fields, pick lists, skill and location selectors, image pick and upload, refused
 * permissions, and resume upload and download. The helpers at the end read a RecyclerView's rows
 * by forcing a layout and collecting text views, open and use a pick list, and start a refresh by
 * calling the listener directly. GalleryProvider answers the gallery pick with a one-column cursor
 * holding a file path that the test sets. StubServer.resetProcess runs after every test.
 */
package xyz.gardelix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.gardelix.StubServer.answerStoragePermission;
import static xyz.gardelix.StubServer.callOk;
import static xyz.gardelix.StubServer.fetchUpload;
import static xyz.gardelix.StubServer.idleFor;
import static xyz.gardelix.StubServer.layout;
import static xyz.gardelix.StubServer.login;
import static xyz.gardelix.StubServer.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import javax.imageio.ImageIO;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import xyz.gardelix.adapter.AdapterListFiles;
import xyz.gardelix.adapter.AdapterRegion;
import xyz.gardelix.app.DashboardActivity2;
import xyz.gardelix.app.LocationSelectorActivity;
import xyz.gardelix.app.ProfileActivity;
import xyz.gardelix.app.R;
import xyz.gardelix.app.ResumeActivity;
import xyz.gardelix.app.SkillSelectorActivity;
import xyz.gardelix.kotlinAdapter.AdapterSkills;
import xyz.gardelix.response.City;
import xyz.gardelix.response.TagModel;
import xyz.gardelix.utils.AppPreferenceManager;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Every test registers with this password, and signIn and saveProfileElsewhere reuse it.
     */
    private static final String PW = "secret1";
    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * The toast text expected once the app holds a token the server rejects, as after
     * App.Companion.setNewToken("expired").
     */
    private static final String NO_TOKEN = "unauthorized: missing or unknown token";

    @After
    public void tearDown() {
        StubServer.resetProcess();
    }

    @Test
    public void profileFromDrawerShowsEveryStoredField() {
        String email = StubServer.registerSeeker(PW);
        JsonObject p = new JsonObject();
        p.addProperty("fname", "Asha");
        p.addProperty("lname", "Rao");
        p.addProperty("mobile", "9876543210");
        p.addProperty("industry", "IT");
        p.addProperty("roleT", "Developer");
        p.addProperty("expYear", "0");
        p.addProperty("expMonth", "6");
        p.addProperty("salCurrent", "1");
        p.addProperty("salexpected", "12");
        p.addProperty("skills", "java,kotlin");
        p.addProperty("locs", "Pune,Mumbai");
        p.addProperty("bio", "Loves Android");
        // Saved through a separate login before the screen opens, so every value checked below
        // must come from the screen's first load.
        saveProfileElsewhere(email, p);

        ProfileActivity profile = openProfileFromDrawer(email);
        assertEquals("Asha", text(profile, R.id.etFName));
        assertEquals("Rao", text(profile, R.id.etLName));
        assertEquals(email, text(profile, R.id.etEmail));
        assertEquals("9876543210", text(profile, R.id.etMobile));
        assertEquals("IT", text(profile, R.id.etIndustryType));
        assertEquals("Developer", text(profile, R.id.etIndustryRole));
        // Stored codes become labels: expYear "0" shows as "less then 1 year", expMonth "6" as "6
        // month", salCurrent "1" as the singular "1 lakh" and salexpected "12" as the plural "12
        // lakhs".
        assertEquals("less then 1 year", text(profile, R.id.etExperienceYear));
        assertEquals("6 month", text(profile, R.id.etExperienceMonth));
        assertEquals("1 lakh", text(profile, R.id.etCSalary));
        assertEquals("12 lakhs", text(profile, R.id.etPreferredCtc));
        assertEquals("Pune,Mumbai", text(profile, R.id.etPreferredLoc));
        assertEquals("Loves Android", text(profile, R.id.etBio));
        // The comma-separated "skills" value "java,kotlin" becomes one list row per tag, in stored
        // order.
        assertEquals(Arrays.asList("java", "kotlin"), rowTexts(profile.findViewById(R.id.listSkills), R.id.tvText));
    }

    @Test
    public void pickListsFillFieldsAndUpdateIsStoredAndShownOnRefresh() {
        String email = StubServer.registerSeeker(PW);
        ProfileActivity profile = openProfileFromDrawer(email);

        // Each pick types the query into the list's search box and taps the row labelled with the
        // last argument, so the query "30+" must leave a row "30+ year" and the field then shows
        // that label.
        pick(profile, R.id.etExperienceYear, "30+", "30+ year");
        pick(profile, R.id.etExperienceMonth, "11", "11 month");
        pick(profile, R.id.etCSalary, "1 l", "1 lakh");
        pick(profile, R.id.etPreferredCtc, "25", "25 lakhs");
        assertEquals("30+ year", text(profile, R.id.etExperienceYear));
        assertEquals("25 lakhs", text(profile, R.id.etPreferredCtc));
        ((EditText) profile.findViewById(R.id.etFName)).setText("Kiran");
        ((EditText) profile.findViewById(R.id.etMobile)).setText("5550001");
        ((EditText) profile.findViewById(R.id.etBio)).setText("Kotlin fan");

        profile.findViewById(R.id.btnUpdate).performClick();
        // The update is taken as done once the progress dialog is cleared, and no toast afterwards
        // means no error message was shown.
        StubServer.waitUntil(() -> profile.getMProgressDialog() == null);
        assertNull(ShadowToast.getLatestToast());

        // What the screen shows is replaced by what the stand-in stored, on a pull to refresh.
        for (int id : new int[] {R.id.etFName, R.id.etMobile, R.id.etBio, R.id.etExperienceYear,
                R.id.etExperienceMonth, R.id.etCSalary, R.id.etPreferredCtc}) {
            ((EditText) profile.findViewById(id)).setText("");
        }
        // The fields were blanked just above, so any value seen after the refresh can only have
        // come back from the server's copy of the saved profile.
        pullToRefresh(profile);
        SwipeRefreshLayout refresh = profile.findViewById(R.id.refresh);
        // The refresh is taken as finished once the spinner turns off.
        StubServer.waitUntil(() -> !refresh.isRefreshing());
        assertEquals("Kiran", text(profile, R.id.etFName));
        assertEquals("5550001", text(profile, R.id.etMobile));
        assertEquals("Kotlin fan", text(profile, R.id.etBio));
        assertEquals("30+ year", text(profile, R.id.etExperienceYear));
        assertEquals("11 month", text(profile, R.id.etExperienceMonth));
        assertEquals("1 lakh", text(profile, R.id.etCSalary));
        assertEquals("25 lakhs", text(profile, R.id.etPreferredCtc));
    }

    @Test
    public void profileFailuresShowTheServersMsg() {
        String email = StubServer.registerSeeker(PW);
        ProfileActivity profile = openProfileFromDrawer(email);
        // Replacing the token after the screen has loaded makes both the update and the refresh
        // below get rejected with NO_TOKEN.
        App.Companion.setNewToken("expired");

        profile.findViewById(R.id.btnUpdate).performClick();
        StubServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(NO_TOKEN, ShadowToast.getTextOfLatestToast());

        // Cleared so the next wait sees the refresh's toast and not the one left over from the
        // update.
        ShadowToast.reset();
        pullToRefresh(profile);
        StubServer.waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(NO_TOKEN, ShadowToast.getTextOfLatestToast());
        // A failed refresh must still turn the spinner off.
        assertFalse(((SwipeRefreshLayout) profile.findViewById(R.id.refresh)).isRefreshing());
    }

    @Test
    public void skillSelectorPreselectsFiltersAndReturnsTagsToProfile() {
        String email = StubServer.registerSeeker(PW);
        JsonObject p = new JsonObject();
        p.addProperty("skills", "java");
        saveProfileElsewhere(email, p);
        ProfileActivity profile = openProfileFromDrawer(email);

        profile.findViewById(R.id.btnAddSkill).performClick();
        // The profile starts the selector for a result, passing the current skills as the "SKILLS"
        // string list.
        ShadowActivity.IntentForResult forResult = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(SkillSelectorActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(Arrays.asList("java"), forResult.intent.getStringArrayListExtra("SKILLS"));

        // Robolectric records started intents without launching them, so the selector is built
        // here from the captured intent.
        SkillSelectorActivity selector = Robolectric.buildActivity(SkillSelectorActivity.class, forResult.intent).setup().get();
        RecyclerView list = selector.findViewById(R.id.skillList);
        AdapterSkills adapter = (AdapterSkills) list.getAdapter();
        // Ten tags load; the assertion message is the tag's name, and only "java", passed in
        // "SKILLS", may be preselected.
        StubServer.waitUntil(() -> adapter.getItemCount() == 10);
        for (TagModel tag : adapter.getTagList()) {
            assertEquals(tag.getTagName(), tag.getTagName().equals("java"), tag.isSelected());
        }

        EditText search = selector.findViewById(R.id.etSearchTags);
        search.setText("sq");
        // Typing "sq" narrows the list to the single row "sql", which is then tapped to select it.
        StubServer.waitUntil(() -> adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("sql"), rowTexts(list, R.id.tvText));
        rowWithText(list, "sql").performClick();
        // Text left in the search box when Done is tapped is returned as a tag too: the result
        // lists the preselected java, the tapped sql, then the typed rust.
        search.setText("rust");
        selector.findViewById(R.id.btnDone).performClick();

        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        Intent result = shadowOf(selector).getResultIntent();
        assertEquals(Arrays.asList("java", "sql", "rust"), result.getSerializableExtra("TAGS"));

        // Handing the result back to the profile replaces its skill rows with the three returned
        // tags.
        shadowOf(profile).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        assertEquals(Arrays.asList("java", "sql", "rust"), rowTexts(profile.findViewById(R.id.listSkills), R.id.tvText));
    }

    @Test
    public void locationSelectorPreselectsFiltersAndReturnsCitiesToProfile() {
        String email = StubServer.registerSeeker(PW);
        JsonObject p = new JsonObject();
        p.addProperty("locs", "Pune,Navi Mumbai");
        saveProfileElsewhere(email, p);
        ProfileActivity profile = openProfileFromDrawer(email);

        profile.findViewById(R.id.etPreferredLoc).performClick();
        // Both the location field and the add-locations button start the same selector, each
        // passing the stored "LOCS" string unchanged.
        ShadowActivity.IntentForResult fromField = shadowOf(profile).getNextStartedActivityForResult();
        profile.findViewById(R.id.btnAddLocations).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(profile).getNextStartedActivityForResult();
        for (ShadowActivity.IntentForResult r : Arrays.asList(fromField, forResult)) {
            assertEquals(LocationSelectorActivity.class.getName(), r.intent.getComponent().getClassName());
            assertEquals("Pune,Navi Mumbai", r.intent.getStringExtra("LOCS"));
        }

        LocationSelectorActivity selector = Robolectric.buildActivity(LocationSelectorActivity.class, forResult.intent).setup().get();
        RecyclerView list = selector.findViewById(R.id.listRegion);
        AdapterRegion adapter = (AdapterRegion) list.getAdapter();
        // Eight rows load: two state headers and six cities; headers are checked for order, and
        // each city is checked as selected only if it is Pune or Navi Mumbai.
        StubServer.waitUntil(() -> adapter.getItemCount() == 8);
        List<String> heads = new ArrayList<>();
        for (City c : adapter.getList()) {
            if (c.isHead()) heads.add(c.getName());
            else assertEquals(c.getName(), c.getName().matches("Pune|Navi Mumbai"), c.getSelected());
        }
        assertEquals(Arrays.asList("Maharashtra", "Karnataka"), heads);
        // Header rows carry tvState and city rows tvRegion, so reading both ids gives one flat
        // list in adapter order.
        assertEquals(Arrays.asList("Maharashtra", "Pune", "Mumbai", "Nagpur", "Navi Mumbai", "Karnataka", "Bengaluru", "Mysuru"),
                rowTexts(list, R.id.tvState, R.id.tvRegion));

        // Typing waits for a pause of 200 ms after the first, skipped emission of the empty field.
        idleFor(300);
        EditText search = selector.findViewById(R.id.etSearchLocs);
        // "Karna" matches a state name, and the filtered list keeps that header with all its
        // cities, giving three rows.
        search.setText("Karna");
        StubServer.waitUntil(() -> adapter.getItemCount() == 3);
        assertEquals(Arrays.asList("Karnataka", "Bengaluru", "Mysuru"), rowTexts(list, R.id.tvState, R.id.tvRegion));
        // Mysuru is tapped in the filtered list; clearing and retyping the search must keep that
        // selection, and Pune and Navi Mumbai stay selected while hidden by the filter.
        rowWithText(list, "Mysuru").performClick();
        search.setText("");
        StubServer.waitUntil(() -> adapter.getItemCount() == 8);
        search.setText("Karna");
        StubServer.waitUntil(() -> adapter.getItemCount() == 3);
        selector.findViewById(R.id.btnSelect).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        Intent result = shadowOf(selector).getResultIntent();
        // The returned list puts the preselected cities first, then the one added here.
        assertEquals(Arrays.asList("Pune", "Navi Mumbai", "Mysuru"), result.getSerializableExtra("LOC"));
        shadowOf(profile).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        // The profile joins the returned cities with ", ", while "LOCS" was stored joined by ","
        // alone.
        assertEquals("Pune, Navi Mumbai, Mysuru", text(profile, R.id.etPreferredLoc));
    }

    @Test
    public void profileImageIsConfirmedPermittedPickedResizedAndUploaded() throws IOException {
        String email = StubServer.registerSeeker(PW);
        // A 600 by 300 PNG is written to external storage, and its path is what GalleryProvider
        // reports for the picked row.
        File picture = new File(Environment.getExternalStorageDirectory(), "Pictures/photo.png");
        assertTrue(picture.getParentFile().mkdirs() || picture.getParentFile().isDirectory());
        ImageIO.write(new BufferedImage(600, 300, BufferedImage.TYPE_INT_RGB), "png", picture);
        GalleryProvider.path = picture.getAbsolutePath();
        // Creating the provider under AUTHORITY lets the content URIs in the pick results below
        // reach its query.
        Robolectric.buildContentProvider(GalleryProvider.class).create(GalleryProvider.AUTHORITY);
        ProfileActivity profile = openProfileFromDrawer(email);

        // Tapping the image first shows a confirm dialog, and only the dialog's done button goes
        // on to the storage permission request.
        profile.findViewById(R.id.ivImage).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("Previous image is going to be overwritten\nclick yes to proceed",
                ((TextView) confirm.findViewById(R.id.tvMsg)).getText().toString());
        confirm.findViewById(R.id.btnDone).performClick();
        assertFalse(confirm.isShowing());

        answerStoragePermission(profile, true);

        // After the permission is granted, the screen starts a gallery pick on the external images
        // collection.
        ShadowActivity.IntentForResult gallery = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + GalleryProvider.AUTHORITY + "/images/1")));

        // The 600 by 300 picture is shown at 150 by 75, a quarter of each side with the 2:1 ratio
        // kept.
        Bitmap shown = ((BitmapDrawable) ((android.widget.ImageView) profile.findViewById(R.id.ivImage)).getDrawable()).getBitmap();
        assertEquals(150, shown.getWidth());
        assertEquals(75, shown.getHeight());
        AppPreferenceManager pref = AppPreferenceManager.getInstance(StubServer.app());
        // The upload finishes asynchronously; "userImage" is checked for being non-empty and then
        // for a stored path ending in "/file.jpg".
        StubServer.waitUntil(() -> !pref.getString("userImage").isEmpty());
        String path = pref.getString("userImage");
        assertTrue(path, path.endsWith("/file.jpg"));
        pullToRefresh(profile);
        StubServer.waitUntil(() -> profile.findViewById(R.id.ivImage).getTag() != null);
        // The image request target is read from the private "model" field of the view's tag.
        String url = ReflectionHelpers.getField(profile.findViewById(R.id.ivImage).getTag(), "model");
        // The URL is the base URL with "/public/" swapped for "/uploads//" followed by the stored
        // path, doubled slash included.
        assertEquals(StubServer.start().baseUrl().replace("/public/", "/uploads//") + path, url);
        // fetchUpload must return bytes at that URL, showing the upload reached the server.
        assertTrue(fetchUpload(url).length > 0);

        // A pick whose row is gone gives no path, and the screen stays. (Robolectric decodes even
        // no file to a picture, so wait for that upload to end.)
        pref.saveString("userImage", "");
        shadowOf(profile).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://" + GalleryProvider.AUTHORITY + "/images/none")));
        assertFalse(profile.isFinishing());
        // "userImage" was cleared just above, so this wait ends only when the second upload has
        // stored a path again.
        StubServer.waitUntil(() -> !pref.getString("userImage").isEmpty());
    }

    @Test
    public void refusedStoragePermissionShowsItsToast() {
        String email = StubServer.registerSeeker(PW);
        // With WRITE denied, both screens must ask for it, and answerStoragePermission with false
        // answers each request with a refusal.
        shadowOf(StubServer.app()).denyPermissions(WRITE);
        ProfileActivity profile = openProfileFromDrawer(email);

        profile.findViewById(R.id.ivImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDone).performClick();
        answerStoragePermission(profile, false);
        assertEquals("This permission is mandatory to upload image.", ShadowToast.getTextOfLatestToast());
        // After the refusal no gallery pick is started.
        assertNull(shadowOf(profile).peekNextStartedActivity());

        profile.findViewById(R.id.vResume).performClick();
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        resume.findViewById(R.id.btnUpdate).performClick();
        answerStoragePermission(resume, false);
        assertEquals("This permission is mandatory to view resumes.", ShadowToast.getTextOfLatestToast());
        // Posted work is run before checking, and the file list view still does not appear after a
        // refused request.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(resume.findViewById(R.id.listFiles));
    }

    @Test
    public void resumeRowAsksForUploadThenUploadsPickedFileAndDownloadsIt() throws IOException {
        String email = StubServer.registerSeeker(PW);
        File storage = Environment.getExternalStorageDirectory();
        byte[] pdf = "%PDF-1.4 my cv".getBytes(StandardCharsets.UTF_8);
        // The file list must show the PDF in Download and the DOCX nested in Documents/old, and
        // leave out the TXT file.
        write(new File(storage, "Download/cv.pdf"), pdf);
        write(new File(storage, "Documents/old/letter.docx"), "docx".getBytes(StandardCharsets.UTF_8));
        write(new File(storage, "Documents/notes.txt"), "txt".getBytes(StandardCharsets.UTF_8));

        DashboardActivity2 dash = Robolectric.buildActivity(DashboardActivity2.class, StubServer.signIn(email, PW)).setup().get();
        RecyclerView rows = dash.findViewById(R.id.listNotification);
        StubServer.waitUntil(() -> rows.getAdapter().getItemCount() > 0);
        // With no resume on the server, the dashboard lists a "please upload your resume" row that
        // opens ResumeActivity.
        rowWithText(rows, "please upload your resume").performClick();
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(ResumeActivity.class.getName(), next.getComponent().getClassName());

        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, next).setup().get();
        TextView status = resume.findViewById(R.id.tvDownload);
        StubServer.waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("please upload your resume", status.getText().toString());
        // With no resume the update date stays invisible.
        assertEquals(View.INVISIBLE, resume.findViewById(R.id.tvUpdateOn).getVisibility());
        resume.findViewById(R.id.ivDownload).performClick();
        assertEquals("Please upload your resume", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) resume.getSystemService(Context.DOWNLOAD_SERVICE);
        // Tapping download without a resume only shows a toast and queues no request.
        assertEquals(0, shadowOf(dm).getRequestCount());

        resume.findViewById(R.id.btnUpdate).performClick();
        answerStoragePermission(resume, true);
        // Running posted work after the grant lets the file list view appear.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView files = resume.findViewById(R.id.listFiles);
        assertNotNull(files);
        StubServer.waitUntil(() -> files.getAdapter().getItemCount() == 2);
        assertEquals(new HashSet<>(Arrays.asList("cv.pdf", "letter.docx")),
                new HashSet<>(rowTexts(files, R.id.tvFileName)));
        // The adapter's file list holds just the two files shown, with nothing hidden past the
        // laid-out rows.
        assertEquals(2, ((AdapterListFiles) files.getAdapter()).getFileList().size());

        rowWithText(files, "cv.pdf").performClick();
        // Tapping a file removes the list view and shows a confirm dialog, and confirming starts
        // the upload.
        StubServer.waitUntil(() -> resume.findViewById(R.id.listFiles) == null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btnDone).performClick();
        // The status turns to "click to download" once the upload is stored, and the update date
        // shows today in the "dd, MMM yyyy" form.
        StubServer.waitUntil(() -> "click to download".equals(status.getText().toString()));
        assertEquals("Updated on " + new SimpleDateFormat("dd, MMM yyyy", Locale.ENGLISH).format(new Date()),
                text(resume, R.id.tvUpdateOn));

        resume.findViewById(R.id.ivDownload).performClick();
        assertEquals(1, shadowOf(dm).getRequestCount());
        Uri url = shadowOf(shadowOf(dm).getRequest(0)).getUri();
        // One download is queued, with a path under "/uploads/" ending in "/resume/cv.pdf", and
        // the bytes served there match the PDF written above.
        assertTrue(url.toString(), url.getPath().startsWith("/uploads/") && url.getPath().endsWith("/resume/cv.pdf"));
        assertArrayEquals(pdf, fetchUpload(url.toString()));
        // The toast starts with "saving resume as resume_", and the rest of the file name is not
        // checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("saving resume as resume_"));
    }

    @Test
    public void resumeFromProfileShowsUploadedDate() {
        String email = StubServer.registerSeeker(PW);
        // The resume is posted straight to "resume" as a multipart "upload" part before any screen
        // opens, so the resume screen can learn of it only from the server.
        RequestBody file = RequestBody.create(MediaType.parse("application/pdf"), "%PDF cv".getBytes(StandardCharsets.UTF_8));
        callOk(login(email, PW), "resume", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("upload", "cv.pdf", file).build());
        ProfileActivity profile = openProfileFromDrawer(email);

        profile.findViewById(R.id.vResume).performClick();
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ResumeActivity.class.getName(), next.getComponent().getClassName());
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, next).setup().get();
        TextView status = resume.findViewById(R.id.tvDownload);
        StubServer.waitUntil(() -> status.getVisibility() == View.VISIBLE);
        assertEquals("click to download", status.getText().toString());
        TextView date = resume.findViewById(R.id.tvUpdateOn);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals("Updated on " + new SimpleDateFormat("dd, MMM yyyy", Locale.ENGLISH).format(new Date()),
                date.getText().toString());

        // Here the download waits for the storage permission: nothing is queued until
        // answerStoragePermission grants it, then exactly one request is.
        resume.findViewById(R.id.ivDownload).performClick();
        DownloadManager dm = (DownloadManager) resume.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
        answerStoragePermission(resume, true);
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    /** Plays the gallery's media provider: the picked image's row with its file path. */
    public static class GalleryProvider extends ContentProvider {
        /**
         * Authority under which the provider is created and which the pick result URIs use.
         */
        static final String AUTHORITY = "xyz.gardelix.test.gallery";
        /**
         * Static so the test can set it before Robolectric creates the provider; each query
         * returns this value.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has the single MediaStore DATA column whatever projection is asked for.
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            // A URI ending in "/none" gets an empty cursor, as for a picked row that no longer
            // exists; any other, such as ".../images/1", gets one row holding path.
            if (!uri.getPath().endsWith("/none")) c.addRow(new Object[] {path});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ------------------------------------------------------------------ helpers

    private static ProfileActivity openProfileFromDrawer(String email) {
        // signIn returns the intent for the dashboard, and the dashboard is built from it as the
        // signed-in screen.
        DashboardActivity2 dash = Robolectric.buildActivity(DashboardActivity2.class, StubServer.signIn(email, PW)).setup().get();
        // The drawer row labelled "Profile" starts ProfileActivity, which is captured and built
        // from its intent.
        rowWithText(dash.findViewById(R.id.listDrawer), "Profile").performClick();
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, next).setup().get();
        // Returns only after the first load has cleared the progress dialog, so callers see loaded
        // fields.
        StubServer.waitUntil(() -> profile.getMProgressDialog() == null);
        return profile;
    }

    /** Opens the field's pick list, types the query, and taps the row showing want. */
    private static void pick(Activity activity, int fieldId, String query, String want) {
        activity.findViewById(fieldId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.mList);
        ((EditText) dialog.findViewById(R.id.etSearch)).setText(query);
        // Fewer than 12 rows is taken as the search having filtered the list, so a query that
        // leaves 12 or more rows never meets this wait.
        StubServer.waitUntil(() -> list.getAdapter().getItemCount() < 12);
        assertTrue(rowTexts(list, R.id.tvText).contains(want));
        rowWithText(list, want).performClick();
        // Tapping the row closes the dialog and writes the label into the field.
        assertFalse(dialog.isShowing());
        assertEquals(want, text(activity, fieldId));
    }

    private static void pullToRefresh(Activity activity) {
        SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh);
        // The spinner is turned on as a swipe would, then the private mListener is called
        // directly, so tests can wait for the screen to turn the spinner off.
        refresh.setRefreshing(true);
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(refresh, "mListener");
        listener.onRefresh();
    }

    /** The texts of the rows' text views with the given ids, in row order. */
    private static List<String> rowTexts(RecyclerView list, int... ids) {
        // Lays the list out at 1080 by 4000 so its rows become child views; only laid-out rows are
        // read, so rows below 4000 pixels would be missed.
        layout(list, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (int id : ids) {
                TextView t = list.getChildAt(i).findViewById(id);
                // Rows without a given id are skipped, so rows of different kinds can be read in
                // one pass.
                if (t != null) out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static View rowWithText(RecyclerView list, String text) {
        layout(list, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Returns the first row holding, at any depth, a TextView whose text equals the given
            // text exactly.
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        // No row matching the text fails the test with the text in the message.
        throw new AssertionError("no row shows " + text);
    }

    private static boolean hasText(View v, String text) {
        // Searches depth first, checking the view itself before its children.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void write(File f, byte[] bytes) throws IOException {
        // mkdirs gives false for a folder that exists, so isDirectory lets an existing parent
        // pass.
        assertTrue(f.getParentFile().mkdirs() || f.getParentFile().isDirectory());
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
    }

    /** Saves profile fields on the stand-in as another device would. */
    private static void saveProfileElsewhere(String email, JsonObject fields) {
        // Logs in separately and sends the fields as JSON text in a text/plain body to
        // "saveprofile".
        callOk(login(email, PW), "saveprofile", RequestBody.create(MediaType.parse("text/plain"), fields.toString()));
    }
}
