package car.vin.navigation

import ge.tnet.superapp.features.car.vin.presentation.carVinPdf.vm.CarVinPDFViewModel

/**
 * Selects the PDF UI state from the view model for composable consumption.
 */
internal object CarVinPdfModelSelector {
    /**
     * Return type is inferred from pdfUiState, so it follows that property's type.
     */
    operator fun invoke(model: CarVinPDFViewModel) = model.pdfUiState
}
