/*
 * Sets up the process-wide application object. onCreate initializes Firebase, builds the Dagger
 * component and injects androidInjector, then registers activity callbacks that track
 * currentActivity. The companion's instance is assigned in the initializer, before onCreate runs,
 * so appContext can be read by anything that runs after the App object is constructed.
 */
package com.elrato.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.di.DaggerAppComponent
import com.google.firebase.FirebaseApp
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class App : Application(), HasAndroidInjector {
    /**
     * Only the created, started and resumed callbacks write this, so after paused, stopped or
     * destroyed it still holds the last such activity.
     */
    lateinit var currentActivity: Activity

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    init {
        instance = this
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {}


            override fun onActivityStopped(activity: Activity) {}


            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}


            override fun onActivityDestroyed(activity: Activity) {}


            // currentActivity is lateinit: reading it before the first activity is created throws
            // UninitializedPropertyAccessException.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity

            }


            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }


            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // androidInjector stays uninitialized until inject(this) returns, so this must finish
        // before any component asks the application for its injector.
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)
        registerLifecycleCallbacks()
        // Resolves the application context once at start-up
        appContext
    }

    companion object {
        @JvmStatic
        var instance: App? = null

        val appContext: Context
            get() {
                // Throws NullPointerException if read before the App constructor has run, since
                // instance is null until then.
                return instance!!.applicationContext
            }
    }
}
