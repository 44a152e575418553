/*
 * Runs job and profile network requests through RetrofitHelper's API and reports each result to an
 * IJobsListner callback on the Android main thread. Every request is kept in one shared
 * CompositeDisposable. Calling onDestroy cancels all pending requests, so no callback fires after
 * it. Anything added to a disposed CompositeDisposable is disposed at once, so the store is not
 * usable after onDestroy.
 */
package xyz.gardelix.dataStore;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import xyz.gardelix.network.Api;
import xyz.gardelix.network.RetrofitHelper;
import xyz.gardelix.response.TagModel;

public class JobDataStore{

    private CompositeDisposable cd;
    private Context context;

    public JobDataStore(Context context) {
        cd=new CompositeDisposable();
        this.context=context;
    }

    public void onDestroy() {
        cd.dispose();
    }

    public void getProfile(IJobsListner.IOnProfileUpdate update){

    }

    public void applyOffline(Long jobId){

    }

    /**
     * The callback gets the reply and its own success flag. Any error, network or parsing, reaches
     * the callback as (null, false).
     */
    public void apply(Long jobId,IJobsListner.IOnApply apply){
        cd.add(RetrofitHelper.getApiInstance().applyJob(String.valueOf(jobId)).toObservable()
                .switchMap(Observable::just).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {

              apply.onApply(o,o.getSuccess());

        },e->{
            apply.onApply(null,false);
        }));
    }

    /**
     * getPayload's subscribeOn(io) moves this chain off the calling thread before getJobs receives
     * the payload as JSON text. A reply with isSuccess false reports its msg with no jobs. An
     * error reports its localized message. Only a successful load passes a non-null jobs argument.
     */
    public void loadLatestJobs(IJobsListner.IOnJobsLoadListner listner){
        Api apiInstance = RetrofitHelper.getApiInstance();
        cd.add(getPayload().flatMap(payload -> apiInstance.getJobs(payload.toString()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jobs -> {

                    if(jobs.isSuccess()){
                        listner.onLoad(true,"",jobs);
                    }else{
                        listner.onLoad(false,jobs.getMsg(),null);
                    }

                },e->{
                    e.printStackTrace();
                    listner.onLoad(false,e.getLocalizedMessage(),null);
                }));
    }

    /**
     * fromCallable delays building the JSON until subscription, which happens on the io scheduler.
     * The body holds industry set to "1".
     */
    private Single<JSONObject> getPayload() {
        return Single.fromCallable(() -> {
            JSONObject object = new JSONObject();
            object.put("industry", "1");
            object.put("industry", "1");

            return object;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Any error is printed and reaches the callback as (null, false).
     */
    public void getProfileOnline(IJobsListner.IOnProfileUpdate update) {
        cd.add(RetrofitHelper.getApiInstance().getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseU -> {

                    // Success is read from the reply itself; a null reply is reported as a
                    // failure.
                    if (responseU != null) {
                        update.onUpdate(responseU,responseU.getSuccess());
                    } else {
                        update.onUpdate(null,false);
                    }
                }, e -> {
                    e.printStackTrace();
                    update.onUpdate(null,false);
                }));
    }
    /**
     * On success, the comma-separated tags string is split into TagModel entries, each starting
     * unselected, and attached with setTagsList before the callback. For example, "a,b" gives two
     * models, "a" and "b".
     */
    public void getTags(IJobsListner.IOnTagsUpdate update) {
        cd.add(RetrofitHelper.getApiInstance().getTags()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseU -> {
                    if (responseU.getSuccess()) {

                        List<TagModel> models = new ArrayList<>();
                        // TextUtils.isEmpty covers both null and "", and either leaves the tags
                        // list unset.
                        if (!TextUtils.isEmpty(responseU.getTags())) {
                            for (String tag : responseU.getTags().split(",")) {

                                models.add(new TagModel(tag, false));
                            }
                            responseU.setTagsList(models);
                        }
                        update.onUpdate(responseU,responseU.getSuccess());

                    } else {
                        // A reply marked unsuccessful is still handed over so the caller can
                        // inspect it.
                        update.onUpdate(responseU,responseU.getSuccess());
                    }
                }, e -> {
                    e.printStackTrace();
                    update.onUpdate(null,false);
                }));
    }
}
