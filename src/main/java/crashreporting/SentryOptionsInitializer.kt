package crashreporting

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sentry's options for the app. The app's Sentry project is out of reach here; the DSN is the setting
 * [DSN_PROPERTY] (a system property), which the crash service's replacement on this machine sets when
 * it starts, as appinfo.Environment reads the backend's port. Without it the DSN is empty and the SDK
 * stays off (the crash and ANR reports stay on disk).
 */
class SentryOptionsInitializer : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        options.dsn = System.getProperty(DSN_PROPERTY, "")
    }

    companion object {
        const val DSN_PROPERTY = "superapp.sentry.dsn"
    }
}
