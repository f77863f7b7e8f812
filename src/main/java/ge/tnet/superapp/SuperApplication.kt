package ge.tnet.superapp

import android.app.ActivityManager
import android.os.SystemClock
import app.anr.AnrDetector
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import app.di.InjectableApplication
import avatar.upload.factory.AvatarUploadWorkerFactory
import crash.reporting.CrashHandler
import crashreporting.SentryOptionsInitializer
import crashutil.CrashReportUtils
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.ContextUtils
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import pushmessaging.PushMessagingManager
import retrocache.RetroCacheManager

class SuperApplication : InjectableApplication(), Configuration.Provider {

    @Inject
    lateinit var avatarUploadWorkerFactory: AvatarUploadWorkerFactory

    @Inject
    lateinit var retroCacheManager: RetroCacheManager

    @Inject
    lateinit var pushMessagingManager: PushMessagingManager

    /**
     * Each read builds a new Configuration and DelegatingWorkerFactory, so avatarUploadWorkerFactory must
     * already be injected when WorkManager asks.
     */
    override val workManagerConfiguration: Configuration
        get() {
            val config = Configuration.Builder().apply {
                setMinimumLoggingLevel(defaultValue)
                setWorkerFactory(DelegatingWorkerFactory().apply {
                    addFactory(avatarUploadWorkerFactory)
                })
            }.build()
            return config
        }

    companion object {
        /**
         * 4 matches android.util.Log.INFO for setMinimumLoggingLevel.
         */
        private const val defaultValue = 4

        /** How often the process's error state is checked for an ANR (Android's input timeout). */
        private const val anrCheckSeconds = 5L
    }

    override fun onCreate() {
        // Record the application start time for Sentry's app start metrics
        val uptimeMillis = SystemClock.uptimeMillis()
        // The time is read before super.onCreate and stored only while the start is still 0L, so an
        // earlier recorded start is never overwritten.
        val onCreateSpan = AppStartMetrics.getInstance().applicationOnCreateTimeSpan
        if (onCreateSpan.startUptimeMs == 0L) {
            onCreateSpan.setStartedAt(uptimeMillis)
            ContextUtils.isForegroundImportance()
        }
        super.onCreate()
        SentryAndroid.init(this, AndroidLogger(), SentryOptionsInitializer())
        // OneSignal shows its notifications through the app; the start registers no token (the Firebase
        // token stays the device's registration).
        pushMessagingManager.initialize(this)
        pushMessagingManager.addNotificationListeners()
        // Crashes and ANRs are stored under the cache directory and sent through Sentry; the reports
        // of an earlier run go out now.
        CrashReportUtils.context = this
        CrashHandler.instance = CrashHandler(Thread.getDefaultUncaughtExceptionHandler()).also { Thread.setDefaultUncaughtExceptionHandler(it) }
        CrashHandler.reporter.sendPendingReports()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        AnrDetector.executor.scheduleWithFixedDelay({ AnrDetector.reportAnr(activityManager) }, anrCheckSeconds, anrCheckSeconds, TimeUnit.SECONDS)
        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        retroCacheManager.cache.trimToSize(-1)
    }


}
