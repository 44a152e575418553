/*
 * Dagger module that builds the user and admin repositories from the shared Api,
 * AppPreferenceManager and the user DAO of AppDatabase, each provided once per component because
 * of @Singleton.
 */
package xyz.gardelix.ui.jobdetails

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import xyz.gardelix.di.db.AppDatabase
import xyz.gardelix.network.Api
import xyz.gardelix.repository.admin.AdminRepositoryImpl
import xyz.gardelix.repository.admin.IAdminRepository
import xyz.gardelix.utils.AppPreferenceManager

@Module
class RepositoryModule {
    @Singleton
    @Provides
    fun getrepository(api: Api, pref: AppPreferenceManager, db: AppDatabase): IUserRepository {
        return UserRepositoryImpl(api, pref, db.userDao())
    }
    @Provides
    @Singleton
    fun getAdminRepository(api: Api, pref: AppPreferenceManager, db: AppDatabase): IAdminRepository {
        return AdminRepositoryImpl(api, pref, db.userDao())
    }
}
