/*
 * Works as a function that builds CarVinPDFScreenArgs from the pdfUrl argument of a navigation
 * back stack entry.
 */
package car.vin.navigation

import app.navigation.decodeUrlArgument
import androidx.navigation.NavBackStackEntry
import app.ui.pdf.CarVinPDFScreenArgs

/**
 * Reads the PDF URL argument from the navigation [backStackEntry].
 */
internal class PdfUrlArgsProvider(
    private val backStackEntry: NavBackStackEntry,
) : () -> CarVinPDFScreenArgs {
    override fun invoke(): CarVinPDFScreenArgs {
        // A missing bundle or pdfUrl key yields an empty URL, and present values are URL-decoded.
        val args = CarVinPDFScreenArgs(
            pdfUrl = backStackEntry.arguments?.getString("pdfUrl")?.let { it.decodeUrlArgument() } ?: "",
        )

        return args
    }
}
