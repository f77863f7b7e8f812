/*
 * Parcelable address entry holding an id, a title and the address text.
 */
package ge.tnet.superapp.core.navigation.models.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressModel(
    val id: String,
    val title: String,
    val address: String,
): Parcelable
