package analytics

import android.content.Context
import android.os.Build
import app.analytics.util.QueueStore
import appinfo.Environment
import java.io.File

/**
 * The Android part of the PostHog client: fills the config from the app's context (version,
 * device, queue files) and points it at the app's environment.
 */
object AndroidAnalytics {
    val lock = Any()

    fun applyAndroidConfig(context: Context, config: AndroidAnalyticsConfig) {
        config.appVersion = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        config.deviceModel = Build.MODEL
        val dir = File(context.filesDir, "posthog")
        config.primaryQueueStore = QueueStore(File(dir, "events"))
        config.secondaryQueueStore = QueueStore(File(dir, "replay"))
        // Every host is served by the environment the app is set to (the replacement server here),
        // under the name of PostHog's host.
        config.host = Environment.DEFAULT.baseUrl + "posthog/" + config.host.substringAfter("://").trimEnd('/')
    }
}
