package xyz.gardelix.utils

import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import javax.inject.Singleton
import xyz.gardelix.utils.base.SingletonPatterns

/**
 * Key-value settings kept in one SharedPreferences file. Every instance reads and writes the same
 * file, so the Dagger-built manager and getInstance see the same values.
 */
@Singleton
class AppPreferenceManager @Inject constructor(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as "".
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun saveString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getInt(key: String, defValue: Int = 0): Int = prefs.getInt(key, defValue)

    fun saveInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    fun saveLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    /**
     * A missing key reads as false.
     */
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun saveBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * Removes every key, used on logout.
     */
    fun clearAll() {
        prefs.edit().clear().apply()
    }

    companion object {
        private const val PREF_NAME = "gardelix_prefs"

        private val holder = SingletonPatterns<AppPreferenceManager, Context> {
            AppPreferenceManager(it.applicationContext)
        }

        /**
         * The shared manager, built once from the application context.
         */
        @JvmStatic
        fun getInstance(context: Context): AppPreferenceManager = holder.getInstance(context)
    }
}
