/*
 * Holds an error title and description; Parcelize makes it Parcelable so it can be put into a
 * Bundle.
 */
package ge.tnet.superapp.core.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OptionsErrorModel(
    val title: String,
    val description: String
) : Parcelable
