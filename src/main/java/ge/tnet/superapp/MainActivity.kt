/*
 * Entry activity. It forces the ka-GE locale, clamps screen density against a 428-unit design
 * width, installs the splash screen and sets the Compose root. It then fetches the push token,
 * creates four notification channels and routes launch intents into deep-link handling. onCreate
 * passes VIEW or MAIN intents that were not relaunched from history to handleIntent, and
 * onNewIntent passes only VIEW intents. handleIntent prefers a "deeplink" extra, then intent data,
 * then dynamic-link resolution.
 */
package ge.tnet.superapp

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import app.compat.UiModeAndMetricsSetters
import app.di.InjectableActivity
import app.di.MainRootContent
import app.navigation.actions2.LinkAction
import app.ui.action2.ActionDispatcher
import analytics.AnalyticsReporter
import app.lifecycle.LifecycleEventNotifier
import core.push.registration.FirebaseMessagingManager
import deeplink.DeepLinkResolver
import ge.tnet.superapp.core.push.handler.DeepLinkHandler
import imagepicker.ImagePicker
import javax.inject.Inject
import timber.log.Timber
import notification.NotificationChannels
import preferences.AppPreferences
import strings.StringProvider
import auth.token.TokenHolder
import java.util.Locale

class MainActivity : InjectableActivity() {

    @Inject
    lateinit var themeManager: ActionDispatcher

    @Inject
    lateinit var lifecycleEventNotifier: LifecycleEventNotifier

    @Inject
    lateinit var remoteConfig: ImagePicker

    @Inject
    lateinit var sessionManager: AppPreferences

    @Inject
    lateinit var networkMonitor: AnalyticsReporter

    @Inject
    lateinit var firebaseMessaging: FirebaseMessagingManager

    @Inject
    lateinit var deepLinkHandler: DeepLinkHandler

    @Inject
    lateinit var workScheduler: TokenHolder

    @Inject
    lateinit var notificationsManager: NotificationChannels

    @Inject
    lateinit var resourceProvider: StringProvider

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {

        // Only API 25 and below change the override configuration here. Newer levels already get
        // the locale from the context built in attachBaseContext.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            val newLocale = Locale("ka", "GE")
            val metrics = resources.displayMetrics
            overrideConfiguration.setLocale(newLocale)
            // API 25 takes this branch. API 24 and below update the activity's resources in place,
            // keeping the current display metrics.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                applicationContext.createConfigurationContext(overrideConfiguration)
            } else {
                //noinspection deprecation
                resources.updateConfiguration(overrideConfiguration, metrics)
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    protected override fun attachBaseContext(newBase: Context) {

        // Setting the JVM default as well means Locale-dependent formatting follows ka-GE, not
        // just resource lookup.
        val locale = Locale("ka", "GE")
        Locale.setDefault(locale)

        // Above API 24 a copied configuration is wrapped in a new context. On API 24 and below the
        // configuration of newBase itself is changed, and newBase is passed on.
        val newContext: Context = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val config = Configuration(newBase.resources.configuration)
            config.setLocale(locale)
            newBase.createConfigurationContext(config)
        } else {
            val res = newBase.getResources()
            val config = res.configuration
            config.locale = locale
            //noinspection deprecation
            res.updateConfiguration(config, res.displayMetrics)
            newBase
        }

        super.attachBaseContext(newContext)
    }

    private fun handleIntent(intent: Intent) {
        Timber.tag("DeepLink").v("handleIntent ${intent}")
        // The handler's context must be a FragmentActivity, because this cast runs before any
        // branch and throws otherwise. The activity is only used by the dynamic-link fallback.
        val activity = deepLinkHandler.context as FragmentActivity
        intent.extras?.let { bundle ->
            bundle.keySet()?.forEach { key ->
                Timber.tag("DeepLink")
                    .v("Extra - Key: $key, Value: ${intent.extras?.get(key)}")

            }
        }

        // When the extra is present, its value must be a non-null string, or the !! below throws.
        if (intent.extras?.containsKey("deeplink") == true) {
            Timber.tag("DeepLink").v("Contains key deeplink")
            val deepLink = intent.extras!!.getString("deeplink")!!
            // Until the handler is ready, the link is only stored as pendingLink. A later link
            // arriving before then overwrites it.
            if (!deepLinkHandler.isReady()) {
                deepLinkHandler.pendingLink = LinkAction.DeepLinkAction(deepLink)
            } else {
                deepLinkHandler.handleLink(Uri.parse(deepLink))
            }
        } else if (intent.data != null) {
            Timber.tag("DeepLink").v("Data: ${intent.data}")
            deepLinkHandler.handleLink(intent.data!!)

        } else {
            Timber.tag("DeepLink").v("Parse DL")
            deepLinkHandler.resolveDynamicLink(activity, intent, DeepLinkResolver(deepLinkHandler))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // From API 31 night mode is set through the system UiModeManager, and the AppCompat
        // default is left as it is.
        if (Build.VERSION.SDK_INT >= 31) {
            UiModeAndMetricsSetters.setNightModeAuto(getSystemService(UiModeManager::class.java))
        } else {
            // Follow the system night mode and reapply it to all active delegates
            if (AppCompatDelegate.getDefaultNightMode() != -1) {
                // The reset, which reapplies the mode to every active delegate, runs only when the
                // value is not already -1, so repeated onCreate calls skip it.
                AppCompatDelegate.setDefaultNightMode(-1)
            }
        }


        val originalDensity = resources.displayMetrics.density
        val originalWidth = resources.displayMetrics.widthPixels
        val designWidth = 428f
        val scale = originalWidth / designWidth
        val ratio = scale / originalDensity
        var targetWidthDensity = scale
        // The result equals min(width / 428, original density). For example, at 1080 px and
        // density 3.0, the scale is about 2.52 and the ratio 0.84, so the density becomes 2.52. At
        // 1440 px and density 3.0, the ratio is about 1.12, so the density stays 3.0.
        if (ratio > 1) {
            targetWidthDensity = scale / ratio
        }

        // Apply our desired scaling
        resources.displayMetrics.setTo(resources.displayMetrics.apply {
            // Only density is changed; scaledDensity and densityDpi keep their original values.
            density = targetWidthDensity
        })

        // The splash screen is installed after the density override, and like it before
        // super.onCreate and setContent; it picks the API 31 or the legacy implementation itself.
        installSplashScreen()

        super.onCreate(savedInstanceState)
        // Content is drawn behind the system bars, so the Compose content has to apply insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        lifecycle.addObserver(lifecycleEventNotifier)

        setContent { MainRootContent(this)() }

        // This runs on every onCreate, including recreation after a configuration change.
        FirebaseMessagingManager.fetchFirebaseToken(firebaseMessaging)
        // Create the notification channels
        val stringProvider = notificationsManager.stringProvider
        NotificationChannels.createChannel(
            applicationContext,
            stringProvider.getString(R.string.petrol_analytics_notification_title),
            "petrol_analytics_channel_id"
        )
        NotificationChannels.createChannel(
            applicationContext,
            stringProvider.getString(R.string.tech_inspection_notification_title),
            "tech_inspect_channel_id"
        )
        NotificationChannels.createChannel(
            applicationContext,
            stringProvider.getString(R.string.currency_analytics_notification_title),
            "national_bank_rate_channel_id"
        )
        NotificationChannels.createChannel(
            applicationContext,
            stringProvider.getString(R.string.railway_notification_title),
            "railway_subscription_channel_id"
        )

        intent?.let {
            Timber.tag("DeepLink").v( "onCreate ${intent}")
            if (it.action == Intent.ACTION_VIEW || it.action == Intent.ACTION_MAIN) {
                // A launch from recents carries this flag and the original intent. Skipping it
                // keeps an old deep link from being handled again.
                if(it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) return@let
                Timber.tag("DeepLink").v( "onCreate handle intent ${intent}")
                handleIntent(it)

            }
        }


    }


    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        Timber.tag("DeepLink").v("onNewIntent $newIntent")
        // Unlike onCreate, this ignores ACTION_MAIN. setIntent is not called, so the activity's
        // stored intent stays the original one.
        if (newIntent.action == Intent.ACTION_VIEW) {
            handleIntent(newIntent)
        }

    }


}
