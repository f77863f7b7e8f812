package ge.tnet.superapp

import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import app.di.InjectableApplication
import avatar.upload.factory.AvatarUploadWorkerFactory
import crashreporting.SentryOptionsInitializer
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.ContextUtils
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import javax.inject.Inject
import retrocache.RetroCacheManager

class SuperApplication : InjectableApplication(), Configuration.Provider {

    @Inject
    lateinit var avatarUploadWorkerFactory: AvatarUploadWorkerFactory

    @Inject
    lateinit var retroCacheManager: RetroCacheManager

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
        AppStartMetrics.onApplicationPostCreate(this)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        retroCacheManager.cache.trimToSize(-1)
    }


}
