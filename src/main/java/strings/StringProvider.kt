package strings

import android.content.Context
import androidx.annotation.StringRes

/** Reads the app's string resources for code that has no composition (view models, jobs). */
class StringProvider(private val context: Context) {

    fun getString(@StringRes id: Int): String = context.getString(id)

    fun getString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun getFormattedString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)

    fun formatString(@StringRes id: Int, vararg args: Any?): String = context.getString(id, *args)
}
