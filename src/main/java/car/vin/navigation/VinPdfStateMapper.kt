package car.vin.navigation

import app.ui.pdf.CarVinPDFScreenArgs
import carvin.pdf.screen.CarVinPdfScreenState

/**
 * Converts navigation arguments into view state suitable for the PDF screen.
 */
internal object VinPdfStateMapper {
    /**
     * Passes the URL through unchanged, so an empty pdfUrl stays empty.
     */
    operator fun invoke(args: CarVinPDFScreenArgs): CarVinPdfScreenState = CarVinPdfScreenState(
        url = args.pdfUrl,
    )
}
