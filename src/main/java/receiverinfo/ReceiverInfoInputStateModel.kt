/*
 * Parcelable state of one receiver-info form field, holding its value plus display and validation
 * settings, all defaulted so a field can be built from only some of them.
 */
package receiverinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiverInfoInputStateModel(
    val id: String = "",
    val value: String = "",
    val title: String = "",
    val enabled: Boolean = true,
    val fieldType: String? = null,
    val dataType: String? = null,
    val required: Boolean = false,
    val validationType: String? = null,
    val maxCharCount: Int = -1,
) : Parcelable
