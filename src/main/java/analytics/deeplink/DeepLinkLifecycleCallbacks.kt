/*
 * Turns Android activity lifecycle callbacks into analytics events. Once register() attaches this
 * object to the application, a started activity may produce a screen event named from its manifest
 * label or class name. A created activity whose intent carries a data URI produces a "Deep Link
 * Opened" event with its non-empty query parameters and its full URL. Both paths return early
 * unless config.captureLifecycleEvents is set, and the other callbacks do nothing.
 */
package analytics.deeplink

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import analytics.PostHogConfig
import analytics.core.Analytics
import analytics.core.LifecycleRegistrar

internal class DeepLinkLifecycleCallbacks(
    private val application: Application,
    private val config: PostHogConfig
) : Application.ActivityLifecycleCallbacks, LifecycleRegistrar {

    override fun register() {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Screen events from activity labels are sent only when lifecycle events are captured.
        if (config.captureLifecycleEvents) {
            var label: String? = null
            try {
                val pm = activity.packageManager
                val currentActivityInfo =
                    pm.getActivityInfo(activity.componentName, PackageManager.GET_META_DATA)
                label = currentActivityInfo.loadLabel(activity.packageManager).toString()

                val applicationLabel = activity.applicationInfo.loadLabel(pm).toString()
                // An empty label, or one equal to the application label, cannot tell activities
                // apart, so the last segment of the class name is used instead: "a.b.MainActivity"
                // becomes "MainActivity".
                if (label.isNotEmpty() && label != applicationLabel) {
                    // a label equal to the class name is shortened to its simple name
                    if (label == currentActivityInfo.name) {
                        label = label.substringAfterLast('.')
                    }
                } else {
                    label = currentActivityInfo.name.substringAfterLast('.')
                }
            } catch (e: Throwable) {
                // Any lookup failure is only logged, and resetting label to null makes the check
                // below skip the screen event.
                config.logger.log("Error getting the Activity's label or name: $e.")
                label = null
            }

            if (!label.isNullOrEmpty()) {
                Analytics.screen(label, null)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!config.captureLifecycleEvents) {
            return
        }

        activity.intent.data?.let {
            val properties = mutableMapOf<String, Any>()

            val url = it
            try {
                val queryParameterNames = it.queryParameterNames
                for (name in queryParameterNames) {
                    val value = url.getQueryParameter(name)
                    if (!value.isNullOrEmpty()) {
                        properties[name] = value
                    }
                }
            } catch (e: UnsupportedOperationException) {
                // Opaque URIs such as "mailto:x@y" throw before the loop adds anything, yet the
                // finally block still sends the event with only the URL.
                config.logger.log("Deep link $url has invalid query param names.")
            } finally {
                // This is written after the parameters, so a query parameter named "url" is
                // overwritten by the full URL string.
                properties["url"] = url.toString()
                Analytics.capture("Deep Link Opened", properties = properties)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
