/*
 * Builds UserViewModel with the given repository and API for ViewModelProvider, ignoring the
 * requested class and casting the result to T.
 */
package xyz.gardelix.repository.auth

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import xyz.gardelix.network.Api

class UserViewModelFactory(
     private val iAuthRepository: IAuthRepository, private val api: Api
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return UserViewModel(iAuthRepository, api) as T
    }
}
