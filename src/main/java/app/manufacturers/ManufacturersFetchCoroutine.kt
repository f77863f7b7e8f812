/*
 * Loads manufacturer sections for the picker view model and writes the outcome into its state
 * flow. The state is set to Loading first. The repository call then runs on the model's io
 * context, and the code resumes in the caller's context. Each API section and its values are
 * mapped into presentation models. The state then becomes OK with the new sections, or becomes
 * Error with the sections cleared; in both cases placeholders are turned off.
 */
package app.manufacturers

import ge.tnet.superapp.core.data.model.ItemThemeType
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.state.services.api.models.ItemThemeAPIEnum
import ge.tnet.superapp.features.state.services.api.models.ManufacturersSectionAPIType
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturerImageThemeModel
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersSectionType
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersStateModel
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models.ManufacturersValueStateModel
import ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.vm.ManufacturerPickerScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal object ManufacturersFetchCoroutine {
	suspend fun run(model: ManufacturerPickerScreenViewModel) {
		model.stateFlow.update { state ->
			state.copy(uiState = UiState.Loading)
		}

		// The onSuccess and onFailure chain below runs on the value returned from withContext, so
		// the state updates happen after the io work has finished.
		withContext(model.dependency.io) {
			model.queueReservationRepository.getManufacturers()
		}.onSuccess { response ->
			val manufacturesSections = response.map {
				// The arguments are positional: the section type comes first and then its mapped
				// values. The when statements here have no else branch, so adding an API enum
				// value stops compilation until it is mapped.
				ManufacturersStateModel(
					when (it.type) {
						ManufacturersSectionAPIType.WITH_IMAGE_SECTION -> ManufacturersSectionType.WITH_IMAGE_SECTION
						ManufacturersSectionAPIType.WITH_TEXT_SECTION -> ManufacturersSectionType.WITH_TEXT_SECTION
					},
					it.values.map {
						ManufacturersValueStateModel(
							id = it.id,
							manufacturerId = it.manufacturerId,
							title = it.title,
							images = it.images?.map {
								ManufacturerImageThemeModel(
									when (it.type) {
										ItemThemeAPIEnum.LIGHT -> ItemThemeType.LIGHT
										ItemThemeAPIEnum.DARK -> ItemThemeType.DARK
									},
									it.value
								)
							}
						)
					}
				)
			}

			// This update replaces the whole section list with the new mapping instead of merging
			// it with the previous list.
			model.stateFlow.update { state ->
				state.copy(
					uiState = UiState.OK,
					showPlaceholders = false,
					manufacturersSections = manufacturesSections
				)
			}
		}.onFailure { e ->
			model.stateFlow.update { state ->
				state.copy(
					uiState = UiState.Error(e),
					showPlaceholders = false,
					manufacturersSections = emptyList()
				)
			}
		}
	}
}
