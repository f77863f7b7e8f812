package car.vin.navigation

import androidx.appcompat.widget.p_2
import androidx.navigation.NavBackStackEntry
import app.ui.pdf.CarVinPDFScreenArgs

/**
 * Reads the PDF URL argument from the navigation [backStackEntry].
 */
internal class PdfUrlArgsProvider(
    private val backStackEntry: NavBackStackEntry,
) : () -> CarVinPDFScreenArgs {
    override fun invoke(): CarVinPDFScreenArgs {
        // A missing arguments bundle or pdfUrl key yields an empty URL; p_2.w runs only on a
        // present value.
        val args = CarVinPDFScreenArgs(
            pdfUrl = backStackEntry.arguments?.getString("pdfUrl")?.let { p_2.w(it) } ?: "",
        )

        return args
    }
}
