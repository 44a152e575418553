/*
 * Exposes the stored user profile and its updated flag as LiveData read from DaoUser, and writes
 * profile changes back through the DAO on the io scheduler. All subscriptions share one
 * CompositeDisposable, which is disposed in onCleared. Each getter call adds another subscription
 * but returns the same LiveData.
 */
package xyz.gardelix.dataStore;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import xyz.gardelix.di.db.dao.DaoUser;
import xyz.gardelix.response.Profile;
import xyz.gardelix.utils.Utils;

public class ProfileModelView  extends ViewModel {

    private CompositeDisposable cd;
    /**
     * Package-visible, unlike the other fields, so code in this package can read it directly.
     */
    MutableLiveData<Boolean> isProfileUpdated=new MutableLiveData<>();

    private MutableLiveData<Profile> profileData=new MutableLiveData<>();

    private DaoUser daoUser;
    private static final String TAG="ProfileModelView";

    public ProfileModelView(DaoUser dao) {

        cd=new CompositeDisposable();
        this.daoUser=dao;
    }

    public MutableLiveData<Profile> getProfile() {

        cd.add(daoUser.getUserData()
                .subscribeOn(Schedulers.io())
                .subscribe(profile->{

                    profileData.postValue(profile);
                },Throwable::printStackTrace));

        return profileData;
    }

    /**
     * No scheduler is set here, unlike getProfile, so the DAO stream runs on its own threading.
     * postValue still hands the value to the main thread for observers.
     */
    public MutableLiveData<Boolean> isProfileUpdated(){

        cd.add(daoUser.isProfileUpdated().subscribe(updated -> {
            isProfileUpdated.postValue(updated);
        },Throwable::printStackTrace));
        return isProfileUpdated;
    }

    /**
     * Writes the whole Profile. The DAO's return value is only logged, and errors are printed
     * rather than reported to the caller.
     */
    public void saveProfileData(@NotNull Profile profile) {

        cd.add(Single.fromCallable(() -> daoUser.updateUserData(profile))
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> Utils.debugger(TAG,""+aLong),Throwable::printStackTrace));

    }

    public void saveProfileData2(@NotNull String fname, @NotNull String lname, @NotNull String mobile, @NotNull String bio,
                                 @NotNull String locs, @NotNull String expYear, @NotNull String expMonth, @NotNull String curentSal,
                                 @NotNull String expectedSal,  @NotNull String industryType, @NotNull String jobRole,  String tagString) {

        cd.add(Single.fromCallable(() -> daoUser.updateUserData2(fname,lname,mobile,bio,
                locs,expYear,expMonth,curentSal,expectedSal,industryType,jobRole,tagString))
                .subscribeOn(Schedulers.io())
                .subscribe(rows -> Utils.debugger(TAG,""+rows),Throwable::printStackTrace));

    }

    @Override
    protected void onCleared() {
        cd.dispose();
        super.onCleared();
    }
}
