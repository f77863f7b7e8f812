package auth.validation

import android.content.Context
import androidx.annotation.StringRes

/** An error whose message is a string resource, resolved in the language of the given context. */
abstract class LocalizedException(@StringRes private val messageRes: Int) : Exception() {
    fun resolveMessage(context: Context): String = context.getString(messageRes)
}
