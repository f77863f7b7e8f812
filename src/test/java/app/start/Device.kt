package app.start

import android.content.Context
import android.provider.Settings
import app.di.AppComponent
import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import app.ui.action2.NavigateAction
import ge.tnet.superapp.SuperApplication
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric

/**
 * What a device does for the app before its activities start and Robolectric leaves out: it has an
 * ANDROID_ID, it is in touch mode (so a cleared focus is not handed straight back), and it runs the manifest's FirebaseInitProvider and FacebookInitProvider (once per process).
 */
object Device {
    /**
     * [permissionsOffer]: a signed-in start offers the permissions sheet once, over the first tab it
     * reaches (DisplayPermissionsScreenManager). Tests of other jobs start as a user who has already
     * answered it, so the sheet does not open over their screens; perms/PermissionsScreenTest opts in.
     * [firstRun]: a new install starts on the first-run welcome and is offered the device biometrics
     * set-up (the intro chain); other tests start on a device past its first run;
     * firstrun/IntroChainTest opts in.
     */
    fun prepare(permissionsOffer: Boolean = false, firstRun: Boolean = false) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!firstRun) {
            val preferences = ((context as SuperApplication).generatedComponent() as AppComponent).appPreferences.get()
            preferences.setIntroSetUpRequired(false)
            preferences.setFirstRun(false)
        }
        if (!permissionsOffer) {
            ((context as SuperApplication).generatedComponent() as AppComponent).environment.get().addInterceptor(object : ActionDispatcherInterceptor {
                override val actionDispatcherInterceptorId = "Device.permissionsOfferAnswered"
                override fun onAction(action: Action): Action? =
                    if (action is NavigateAction && action.destination.startsWith("PermissionsScreen?")) null else action
            })
        }
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        }
        if (!FacebookSdk.isInitialized()) {
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${context.packageName}.FacebookInitProvider")
        }
    }
}
