/*
 * Maps gender choices to label string resources and back, matching a shown label against the
 * current locale's strings.
 */
package ge.tnet.superapp.core.data.model

import android.content.Context

import androidx.annotation.StringRes

import ge.tnet.superapp.R

enum class Gender(@StringRes val labelStringResId: Int) {
    empty(0),
    male(R.string.male_text),
    female(R.string.female_text);

    companion object {
        /**
         * Any label other than the two localized texts, including a blank one, yields empty.
         */
        fun fromLabel(context: Context, label: String): Gender =
            when (label) {
                context.getString(R.string.male_text) -> male
                context.getString(R.string.female_text) -> female
                else -> empty
            }
    }
}
