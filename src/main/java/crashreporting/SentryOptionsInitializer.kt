package crashreporting

import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * Sentry's options for the app. The app's Sentry project is out of reach here, so no DSN is set:
 * the empty DSN keeps the SDK off while the start-up metrics the Application records stay local.
 */
class SentryOptionsInitializer : Sentry.OptionsConfiguration<SentryAndroidOptions> {

    override fun configure(options: SentryAndroidOptions) {
        options.dsn = ""
    }
}
