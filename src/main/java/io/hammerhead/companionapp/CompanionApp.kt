/*
 * Application entry point that copies injected singletons into global state at process start. The
 * analytics logger goes onto Analytics, three Timber trees are planted, then Bugsnag and the auth
 * manager are started. onTerminate stops the auth manager again.
 */
package io.hammerhead.companionapp

import com.bugsnag.android.Bugsnag
import dagger.hilt.android.HiltAndroidApp
import io.hammerhead.companionapp.analytics.Analytics
import io.hammerhead.companionapp.analytics.AnalyticsErrorLoggingTree
import io.hammerhead.companionapp.analytics.AnalyticsLogger
import io.hammerhead.companionapp.api.AuthManager
import io.hammerhead.companionapp.logging.FileLoggingTree
import io.hammerhead.companionapp.logging.LogcatTree
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class CompanionApp : Hilt_CompanionApp() {
    @Inject
    lateinit var authManager: AuthManager
    @Inject
    lateinit var analyticsLogger: AnalyticsLogger
    @Inject
    lateinit var errorLoggingTree: AnalyticsErrorLoggingTree
    @Inject
    lateinit var fileLoggingTree: FileLoggingTree

    override fun onCreate() {
        super.onCreate()

        // This is set before any tree is planted or anything is logged, so the first Timber line
        // below already finds the global logger in place.
        Analytics.logger = analyticsLogger

        Timber.plant(errorLoggingTree)
        Timber.plant(fileLoggingTree)
        // With three trees planted, every Timber call goes to error logging, the file tree and
        // logcat in turn.
        Timber.plant(LogcatTree(false))

        Bugsnag.start(this)

        authManager.start()

        Timber.i("CompanionApp.onCreate()")
    }

    override fun onTerminate() {
        authManager.stop()

        super.onTerminate()
    }
}
