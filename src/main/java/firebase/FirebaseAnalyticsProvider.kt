package firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Gives the Firebase Analytics instance of the default Firebase app.
 */
object FirebaseAnalyticsProvider {
    fun instance(): FirebaseAnalytics =
        FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
}
