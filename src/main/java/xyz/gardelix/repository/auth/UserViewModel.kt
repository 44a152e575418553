/*
 * Exposes the repository's profile, update flag and token to the UI, and runs writes off the
 * caller's thread. Profile saves run on the io scheduler and are tracked in a CompositeDisposable
 * that onCleared disposes. Image uploads subscribe separately and are not added to it. The results
 * of both are only logged.
 */
package xyz.gardelix.repository.auth

import android.annotation.SuppressLint
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import xyz.gardelix.network.Api
import xyz.gardelix.response.Profile
import xyz.gardelix.response.ResponseSimple
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.ioToUiScheduler

class UserViewModel(private val authRepository: IAuthRepository, private val api: Api) : ViewModel() {

    val userData: LiveData<Profile>
        get() = authRepository.userData

    val profileUpdated: LiveData<Boolean>
        get() = authRepository.isProfileUpdated

    val token: String
        get() = authRepository.token


    private val TAG: String
    private val cd: CompositeDisposable
    val respRegister: MutableLiveData<ResponseSimple>

    init {
        TAG = UserViewModel::class.java.simpleName
        cd = CompositeDisposable()

        this.respRegister = MutableLiveData()

    }


    fun saveProfileData(fname:String,  lname:String,  mobile:String,  bio:String,  locs:String, expYear:String,  expMonth:String,  curentSal:String,  expectedSal:String,  industryType:String,  jobRole:String,  tagString:String) {
        // fromCallable defers the DAO write until subscription, so subscribeOn(Schedulers.io())
        // moves it off the caller's thread. The returned Long is only logged.
        cd.add(Single.fromCallable {
            authRepository.saveProfile(fname,  lname,  mobile,  bio,  locs,  expYear,  expMonth,  curentSal,  expectedSal,  industryType,  jobRole,  tagString)
        }
                .subscribeOn(Schedulers.io())
                .subscribe({ l -> Utils.debugger(TAG, "$l") }, { e -> e.printStackTrace() }))
    }

    override fun onCleared() {
        // Disposing stops any profile save still pending when the ViewModel is destroyed.
        cd.dispose()
        super.onCleared()
    }


    @SuppressLint("CheckResult")
    fun uploadImage2(oFile: Single<File>) {
        // Each emitted file is sent as the multipart part "upload"
        val single:Single<Response<String>> = oFile
            .flatMap { f ->
                Single.fromCallable {
                    val reqFile = RequestBody.create(MediaType.parse("image/*"), f)
                    val body = MultipartBody.Part.createFormData("upload", f.name, reqFile)
                    // execute() blocks until the server answers. It runs inside fromCallable, so
                    // it happens on whatever thread the chain subscribes on.
                    api.saveImageSync(body).execute()
                }
            }

        single.ioToUiScheduler()
                .subscribe({response ->

                    Utils.debugger(TAG,""+  response.toString() ) },{
                        it.printStackTrace()
                })
    }
}
