/*
 * Parcelable line item holding only a title, so it can be passed in bundles.
 */
package ge.tnet.superapp.features.payments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceBreakDownItem(
    val title: String,
) : Parcelable
