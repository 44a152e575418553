/*
 * Builds the Dagger component for the whole app and, at startup, copies the saved user token from
 * preferences into a static holder read through getToken. Because token is lateinit, calling
 * getToken before onCreate has assigned it throws.
 */
package xyz.gardelix

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import xyz.gardelix.di.DaggerAppComponent
import xyz.gardelix.utils.AppPreferenceManager

/**
 * Creates Application Instance with DaggerAppComponent
 */

class App : DaggerApplication() {

    // Method
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
        return DaggerAppComponent
                .builder()
                .bindApp(this)
                .build().apply {
                    // Injects this App into the component it just built, before the component is
                    // returned.
                    inject(this@App)
                }
    }

    override fun onCreate() {
        super.onCreate()

        val prefer = AppPreferenceManager.getInstance(this)
        // Runs after super.onCreate, so the token is set by the time the app's own startup code
        // finishes.
        setToken(prefer.getString("userToken"))

    }

    /****************************************************************
     * Created getter and setter of token
     ****************************************************************/
    companion object {
        // Variables
        private lateinit var token: String

        private fun setToken(value: String) {
            token = value
        }

        fun getToken(): String = token

        /**
         * Replaces the stored user token
         */
        fun setNewToken(token: String) {
            setToken(token)
        }
    }
}
