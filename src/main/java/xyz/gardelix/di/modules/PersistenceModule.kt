/*
 * Provides AppDatabase as a @Singleton, built from the application context with the same file name
 * AppDatabase's companion uses.
 */
package xyz.gardelix.di.modules

import android.arch.persistence.room.Room
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import xyz.gardelix.di.db.AppDatabase

@Module
class PersistenceModule {
    @Provides
    @Singleton
    fun provideDb(context: Context): AppDatabase {
        return Room.databaseBuilder(context.applicationContext, AppDatabase::class.java,"MyDatabase.db").build()
    }
}
