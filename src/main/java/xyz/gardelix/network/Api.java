/*
 * Declares the HTTP endpoints of the jobs server as a Retrofit interface; the relative paths
 * resolve against the base URL the Retrofit instance is built with. Most calls return an RxJava
 * Single that emits one parsed response or an error. The two that return Call can instead be run
 * with execute() on the caller's thread. Requests carry data as raw string bodies, form fields,
 * multipart file parts or URL query parameters.
 */
package xyz.gardelix.network;

import io.reactivex.Single;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import xyz.gardelix.response.ResponseAppliedJobs;
import xyz.gardelix.response.ResponseCity;
import xyz.gardelix.response.ResponseDashboard;
import xyz.gardelix.response.ResponseGetJob;
import xyz.gardelix.response.ResponseJobs;
import xyz.gardelix.response.ResponseMyJobs;
import xyz.gardelix.response.ResponseNewLogin;
import xyz.gardelix.response.ResponseNewProfile;
import xyz.gardelix.response.ResponseProfile;
import xyz.gardelix.response.ResponseResume;
import xyz.gardelix.response.ResponseShortlistMsg;
import xyz.gardelix.response.ResponseSimple;
import xyz.gardelix.response.ResponseU;
import xyz.gardelix.response.ResponseUploadFile;
import xyz.gardelix.response.ResponseUsersAppliedOn;

public interface Api {

    @GET
    Single<String> getData(
            @Url String url

    );

    @GET("myprofile")
    Single<ResponseProfile> getProfile();

    /**
     * Hits the same myprofile endpoint as getProfile, but parses the reply into
     * ResponseNewProfile.
     */
    @GET("myprofile")
    Single<ResponseNewProfile> getNewProfile();

    /**
     * The body is a string the caller has already built, so the caller must serialize the filter
     * itself; the converter configured on Retrofit decides how that string is written out.
     */
    @POST("jobs")
    Single<ResponseJobs> getJobs(
            @Body String body
    );

    @POST("jobSearch")
    Single<ResponseJobs> searchJobs(
            @Body String body
    );


    /**
     * Returns a Call rather than a Single, so a caller on a background thread can execute() the
     * upload and block for the raw string reply.
     */
    @Multipart
    @POST("pimage")
    Call<String> saveImageSync(
            @Part MultipartBody.Part file
    );


    /**
     * Same pimage upload as saveImageSync, but the reply is parsed into ResponseUploadFile and
     * delivered through a Single.
     */
    @Multipart
    @POST("pimage")
    Single<ResponseUploadFile> saveImageSync2(
            @Part MultipartBody.Part file
    );

    @POST("saveprofile")
    Single<ResponseSimple> saveProfile(
            @Body String update
    );

    @POST("saveprofile")
    Call<ResponseSimple> saveProfileSync(
            @Body String update
    );

    /**
     * jobId is a primitive int, so job_id is always sent, even as job_id=0.
     */
    @GET("getMyJobs")
    Single<ResponseMyJobs> getMyJobs(
            @Query("job_id") int jobId
    );

    @GET("cityList")
    Single<ResponseCity> cityList(
            @Query("userID") String userId
    );

    @GET("jobA")
    Single<ResponseAppliedJobs> appliedJobs();

    @GET("dashboard")
    Single<ResponseDashboard> dashboard();

    /**
     * The userId is a boxed Long, and Retrofit leaves a null query value out, so null drops userID
     * from the URL.
     */
    @GET("getUserProfile")
    Single<ResponseSimple> getUserProfile(
            @Query("userID") Long userId
    );

    @POST("shortlist")
    Single<ResponseSimple> shortlist(
            @Body String update
    );

    @POST("refer")
    @FormUrlEncoded
    Single<ResponseSimple> referJob(
            @Field("jobID") Long jobID,
            @Field("name") String username,
            @Field("phone") String phone,
            @Field("relation") String relation
    );

    @GET("jobR")
    Single<ResponseU> jobRevoke(
            @Query("rID") Integer rid
    );

    @GET("apply")
    Single<ResponseU> applyJob(
            @Query("jobID") String jobId
    );

    @GET("tags")
    Single<ResponseU> getTags();

    @GET("usersAppliedOn")
    Single<ResponseUsersAppliedOn> userAppliedOn(
            @Query("jobID") Integer jobId
    );

    @GET("shortlist_msg")
    Single<ResponseShortlistMsg> shorListMsg(
            @Query("job_id") Long jobid
    );

    @GET("resume")
    Single<ResponseResume> resume();

    /**
     * Register and login both reply with ResponseNewLogin, so callers can handle the two answers
     * the same way.
     */
    @FormUrlEncoded
    @POST("register")
    Single<ResponseNewLogin> register(
            @Field("fname") String fname,
            @Field("lname") String lname,
            @Field("email") String email,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("login")
    Single<ResponseNewLogin> login(
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * Multipart upload to the same resume path that resume() reads with GET.
     */
    @Multipart
    @POST("resume")
    Single<ResponseResume> uploadResume(
            @Part MultipartBody.Part file
    );

    @GET("getJob")
    Single<ResponseGetJob> getSingleJob(
            @Query("jID") Long jID
    );

}
