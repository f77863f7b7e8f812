/*
 * Carries the multiple-selection flag as a Parcelable, keeping it nullable as in the JSON model.
 */
package ge.tnet.superapp.features.filter.common.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
public data class FiltersConfiguration(
    val multipleSelectionEnabled: Boolean?,
) : Parcelable
