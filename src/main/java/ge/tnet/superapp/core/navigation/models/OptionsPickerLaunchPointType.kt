/*
 * Parcelable tag naming the flow that launches the options picker.
 */
package ge.tnet.superapp.core.navigation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class OptionsPickerLaunchPointType : Parcelable {
    PAYMENTS,
    PAYMENTS_STATUS,
    MANAGE_TEMPLATES
}
