/*
 * Holds job screen state as LiveData, fed from the DaoJob store and, for fresh listings, from the
 * server. Each getter starts a subscription that posts with postValue, then returns the same
 * LiveData instance. Repeated calls therefore pile up subscriptions in one CompositeDisposable,
 * which is disposed in onCleared. jobItems is written by both getJobs and getJobsFromServer, so
 * observers see whichever source posts last.
 */
package xyz.gardelix.dataStore;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

import xyz.gardelix.di.db.dao.DaoJob;
import xyz.gardelix.network.Api;
import xyz.gardelix.network.RetrofitHelper;
import xyz.gardelix.response.JobItem;
import xyz.gardelix.response.ModelApply;
import xyz.gardelix.utils.AppPreferenceManager;
import xyz.gardelix.utils.Utils;

public class JobViewModel extends ViewModel {

    private static final String TAG = "JobViewModel";
    private CompositeDisposable cd;
    private DaoJob daoJob;
    private MutableLiveData<Boolean> isApplied=new MutableLiveData<>();
    public MutableLiveData<List<JobItem>> jobItems=new MutableLiveData<>();
    private MutableLiveData<JobItem> singleJob=new MutableLiveData<>();
    private AppPreferenceManager preferenceManager;

    public JobViewModel(DaoJob daoJob,AppPreferenceManager preferenceManager) {

        cd=new CompositeDisposable();
        this.daoJob=daoJob;
        this.preferenceManager=preferenceManager;
    }

    /**
     * A DAO count above zero maps to true; for example, 1 gives true and 0 gives false. With no
     * DAO, only a debug line is written, and the LiveData keeps its last value, which is null
     * before any post.
     */
    public MutableLiveData<Boolean> isApplied(int id){

        if(daoJob!=null){
            cd.add(daoJob.isApplied(id)
                    .subscribe(d->isApplied.postValue(d>0),Throwable::printStackTrace));
        }else Utils.debugger(" DAO ",""+daoJob);

        return isApplied;

    }

    @Override
    protected void onCleared() {
        cd.dispose();
        super.onCleared();
    }

    /**
     * Records the application only in the local store, marked unsynced; no server call is made
     * here. The insert runs on the io scheduler and its result is only logged.
     */
    public void applyOnJob(Long jobId) {

        cd.add(Single.fromCallable(() -> {

            ModelApply apply = new ModelApply();
            apply.setSynced(false);
            apply.setJobID(jobId);

            return daoJob.applyOnJob(apply);

        }).subscribeOn(Schedulers.io())
                .subscribe(a -> Utils.debugger(TAG,""+a), Throwable::printStackTrace));

    }

    public MutableLiveData<List<JobItem>> getJobs(){

        cd.add(daoJob.getJobs().subscribe(items -> jobItems.postValue(items),Throwable::printStackTrace));

        return jobItems;
    }

    /**
     * The date is sent inside the JSON payload. On success, today's date is saved under
     * previousDate in yyyy-MM-dd form, and jobItems is replaced with the server list. A failed
     * reply changes nothing except the log.
     */
    public void getJobsFromServer(String date) {

        Api instance = RetrofitHelper.getApiInstance();
        cd.add(getPayload(date).flatMap(payload -> instance.getJobs(payload.toString()))
                .subscribe(jobs -> {
                    if(jobs.isSuccess()){
                        final String pattern = "yyyy-MM-dd";
                        // Locale.ENGLISH keeps the formatted digits ASCII whatever the device
                        // locale.
                        SimpleDateFormat df = new SimpleDateFormat(pattern, Locale.ENGLISH);
                        String today = df.format(new Date());
                        preferenceManager.saveString("previousDate",today);
                        jobItems.postValue(jobs.getPayload());
                    }
                    Utils.debugger(TAG,""+jobs);

                },Throwable::printStackTrace));

    }

    /**
     * Built at subscription on the io scheduler, so the server call that follows in
     * getJobsFromServer also starts there.
     */
    private Single<JSONObject> getPayload(String date) {
        return Single.fromCallable(() -> {
            JSONObject object = new JSONObject();
            object.put("industry", "1");
            object.put("industry", "1");
            object.put("date",date);
            return object;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Posts the job with this id into the single shared singleJob LiveData. Asking for another id
     * later overwrites what observers of the first one see.
     */
    public MutableLiveData<JobItem> getSingleJob(long jobId) {

        cd.add(daoJob.getJobByID(jobId)
                .subscribe(item -> singleJob.postValue(item),Throwable::printStackTrace));

        return singleJob;
    }
}
