/*
 * Declares the Room database holding the Profile table and exposes DaoUser; its companion passes
 * SingletonPatterns a lambda that builds the database file from an application Context.
 */
package xyz.gardelix.di.db

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import xyz.gardelix.di.db.dao.DaoUser
import xyz.gardelix.response.Profile
import xyz.gardelix.utils.base.SingletonPatterns

@Database(entities = [Profile::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): DaoUser


    companion object : SingletonPatterns<AppDatabase, Context>({
        Room.databaseBuilder(it.applicationContext, AppDatabase::class.java, "MyDatabase.db").build()
    }) {

    }


}
