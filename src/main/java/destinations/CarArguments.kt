package destinations

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

// The arguments of the car routes that the root graph names here.

/** vinCode of the VIN input screen: the VIN to prefill (a deep link's), empty when none. */
val vinInputVinCodeArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}

/** pdfUrl of the VIN report's PDF sheet: the encoded address of the report (a provider's sample). */
val pdfUrlArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.StringType
    defaultValue = ""
}
