/*
 * Builds a UserViewModelFactory by hand, wiring the database DAO, the preference manager and the
 * Retrofit API into an auth repository.
 */
package xyz.gardelix.utils

import android.content.Context
import xyz.gardelix.di.db.AppDatabase
import xyz.gardelix.network.RetrofitHelper
import xyz.gardelix.repository.auth.AuthRespositoryImpl
import xyz.gardelix.repository.auth.IAuthRepository
import xyz.gardelix.repository.auth.UserViewModelFactory

object InjectorUtil {
    fun provideViewModelFactory(context: Context): UserViewModelFactory {
        val userDao = AppDatabase.getInstance(context.applicationContext).userDao()
        val userPref=AppPreferenceManager.getInstance(context.applicationContext)
        val api=RetrofitHelper.getApiInstance()
        // The lazy value is read on the very next line, so a new repository is built on every
        // call.
        val authRepo: IAuthRepository by lazy { AuthRespositoryImpl(userDao, userPref) }
        return UserViewModelFactory(authRepo,api)
    }
}
