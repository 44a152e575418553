/*
 * Holds shared constants, namely server address pieces, string keys and the two user-type codes,
 * plus two methods that build the API and upload URLs. baseUrl lets a system property override the
 * default. uploadUrl is derived from whatever baseUrl returns, so an override moves both.
 */
package xyz.gardelix.network;

import java.net.URI;

import org.jetbrains.annotations.Nullable;

public class Site {
    public static final String BASE_URL = "https://jobs-api.example";
    public static final String BASE_MIDDLE_URL = "/public/";
    public static final String BASE_MIDDLE_UPLOAD = "/uploads/";

    public static final String USER_TYPE = "usertype";
    public static final String USER_TOKEN = "userToken";
    public static final String NAME = "userName";
    public static final String EMAIL = "userEmail";
    public static final String IMAGE = "userImage";
    public static final String DATE = "previousDate";
    public static final String RESUME_UPLOADED_ON = "reseumeUploadDate";

    public static final int USER_NORMAL_USER = 0;
    public static final int USER_RECRUITER = 1;

    public static final boolean YES = true;
    public static final boolean NO = false;

    public static final String SEARCH_SKILLS = "skill_search";
    public static final String SEARCH_LOCATIONS = "location_search";
    public static final String SEARCH_MIN_EXPERIENCE = "searchMinExperience";
    public static final String SEARCH_MIN_SALARY = "searchMinSalary";

    public static final String JOB_OBJ = "jobObj";
    public static final String JOB_ID = "jobID";

    public static final String RESUME_STATUS = "resume_status";

    @Nullable
    public static final String REFER_SHOW_DATE_TIME = "";

    /**
     * The API's base URL: the system property "gardelix.baseUrl" when set (for example a server on
     * this machine, ending with "/"), else BASE_URL + BASE_MIDDLE_URL.
     */
    public static String baseUrl() {
        return System.getProperty("gardelix.baseUrl", BASE_URL + BASE_MIDDLE_URL);
    }

    /** The API's server + BASE_MIDDLE_UPLOAD, where uploaded images and resumes are served. */
    public static String uploadUrl() {
        return URI.create(baseUrl()).resolve(BASE_MIDDLE_UPLOAD).toString();
    }
}
