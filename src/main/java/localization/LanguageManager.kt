package localization

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import preferences.AppPreferences

/**
 * Changes the app's language: the language tag is stored in the app's preferences and set as the
 * app's locales (the system's per-app language from API 33, AppCompat's below it).
 */
class LanguageManager(
    private val context: Context,
    private val appPreferences: AppPreferences,
) {

    fun changeLanguage(language: String) {
        appPreferences.setLanguage(language)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getSystemService(LocaleManager::class.java)?.applicationLocales =
                LocaleList.forLanguageTags(language)
        } else {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language))
        }
    }
}
