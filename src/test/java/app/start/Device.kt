package app.start

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * What a device does for the app before its activities start and Robolectric leaves out: it has an
 * ANDROID_ID, it is in touch mode (so a cleared focus is not handed straight back), and it runs the manifest's FirebaseInitProvider (once per process).
 */
object Device {
    fun prepare() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "robolectric")
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        if (FirebaseApp.getApps(context).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        }
    }
}
