/*
 * Holds the immutable state of an options-picker screen. It records the UI state, the field and
 * launch point that opened the picker, and the title. It also carries the options as a nested list
 * and the selected options as strings, and updates are made by data-class copy.
 */
package app.optionspicker

import ge.tnet.superapp.core.navigation.models.OptionsPickerLaunchPointType
import ge.tnet.superapp.core.ui.models.OptionsModel
import ge.tnet.superapp.core.ui.models.UiState

data class OptionsPickerScreenState(
    val state: UiState,
    val fieldId: String,
    val launchPoint : OptionsPickerLaunchPointType,

    val title:String,
    val selectedOption: OptionsModel?,
    val options: List<List<OptionsModel>>,
    val selectedOptions: List<String>,

    val showBackButton:Boolean,
    val isEmpty:Boolean,

    ) {

  /**
   * This convenience constructor builds a ready screen by fixing state to UiState.OK and leaving
   * selectedOption null. The other arguments pass through in order.
   */
  constructor(
      fieldId: String,
      launchPoint: OptionsPickerLaunchPointType,
      title: String,
      options: List<List<OptionsModel>>,
      selectedOptions: List<String>,
      showBackButton: Boolean,
      isEmpty: Boolean,
  ) : this(
      UiState.OK,
      fieldId,
      launchPoint,
      title,
      null,
      options,
      selectedOptions,
      showBackButton,
      isEmpty,
  )
}
