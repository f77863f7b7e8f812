/*
 * Describes the state of one input field. Every property has a default, so SingleInputStateModel()
 * is a valid, enabled, empty field.
 */
package singleinput

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SingleInputStateModel(
    val id: String = "",
    val value: String = "",
    val title: String = "",
    val enabled: Boolean = true,
    val fieldType: String? = null,
    val dataType: DataType? = null,
    val required: Boolean = false,
    val validationType: String? = null,
    val maxCharCount: Int = -1,
    val canProceed: Boolean = false
) : Parcelable
