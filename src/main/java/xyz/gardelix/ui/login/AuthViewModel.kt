/*
 * Runs login, registration and logout against the user repository as RxJava chains and publishes
 * each outcome through a LiveData field for the screen to observe. Login and registration save the
 * user's details only when the response reports success, then hand the response to the subscriber
 * on the UI schedulers. Any error becomes a ResponseNewLogin built from the exception message, so
 * observers handle failures through the same type. Every subscription is added to
 * compositeDisposable from BaseViewModel.
 */
package xyz.gardelix.ui.login

import android.arch.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import xyz.gardelix.response.ResponseNewLogin
import xyz.gardelix.ui.BaseViewModel
import xyz.gardelix.ui.addToDisposable
import xyz.gardelix.ui.jobdetails.IUserRepository
import xyz.gardelix.utils.Utils
import xyz.gardelix.utils.extensions.toUiSchedulers

class AuthViewModel @Inject constructor(private val repo: IUserRepository) : BaseViewModel() {


    val respRegister = MutableLiveData<ResponseNewLogin>()
    val respLogin = MutableLiveData<ResponseNewLogin>()
    val logout = MutableLiveData<RESULT_LOGOUT>()

    fun login(email: String, password: String) {
        // The save step comes before toUiSchedulers, so it runs ahead of respLogin being set.
        repo.doLogin(email, password)
            .doOnSuccess { if (it.success)repo.saveUserDetails(it) }
            .toUiSchedulers()
            .subscribe({
                respLogin.value = it

            }, {
                respLogin.value = ResponseNewLogin(it.localizedMessage)

            })
            .addToDisposable(compositeDisposable)
    }

    fun logout() {
        // fromCallable emits the repository's clear result, which becomes the status field of
        // RESULT_LOGOUT.
        val disposable = Single.fromCallable {
            repo.clearUserDetails()
        }.subscribeOn(Schedulers.io())
            .subscribe({
                // postValue is needed because this callback runs on an io thread; setting value
                // directly from a background thread makes LiveData throw.
                logout.postValue(RESULT_LOGOUT("", it))
                Utils.debugger("LOGOUT STATUS ", " $it")

            }, { it.printStackTrace() })

        disposable.addToDisposable(compositeDisposable)
    }

    fun getToken() =repo.getToken()

    fun register(fName: String, lName: String, email: String, password: String) {
        repo.register(fName, lName, email, password)
                .doOnSuccess { if (it.success)repo.saveUserDetails(it) }
                .toUiSchedulers()
                .subscribe({
                    respRegister.value = it

                }, {
                    respRegister.value = ResponseNewLogin(it.localizedMessage)

                })
                .addToDisposable(compositeDisposable)
    }


}
