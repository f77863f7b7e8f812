/*
 * Holds the text of the discount entry bottom sheet. It seeds the field from a defaultDiscount
 * navigation argument and mirrors each edit into state. On Confirm it sends the parsed value out
 * as DiscountApplied and then closes the sheet.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.calculator.discountBottomSheet.vm

import app.navigation.decodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction

import androidx.lifecycle.SavedStateHandle

import discountaction.DiscountInputAction

import discountstate.DiscountInputState

import ge.tnet.superapp.R
import ge.tnet.superapp.core.product.SuperViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

import strings.StringProvider

class DiscountInputBottomSheetViewModel(
  actionDispatcher: ActionDispatcher,
  savedStateHandle: SavedStateHandle,
  val stringProvider: StringProvider
): SuperViewModel(actionDispatcher) {

  val uiState = MutableStateFlow(DiscountInputState())

  init {
    // A missing argument becomes an empty string here and then 0.0 below, as does any non-numeric
    // text; for example "abc" gives 0.0 and "5" gives 5.0.
    val discountArg = savedStateHandle.get<String>("defaultDiscount")?.let { it.decodeUrlArgument() } ?: ""
    val discountValue = discountArg.toDoubleOrNull() ?: 0.0
    uiState.update {
      it.copy(
        input = if (discountValue == 0.0) {
          stringProvider.getString(R.string.petrol_discount_input_prefix)
        } else {
          discountValue.toString()
        }
      )
    }
  }

  override fun onAction(action: Action): Action? {
    when (action) {
      is DiscountInputAction.InputChanged -> {
        uiState.update { it.copy(input = action.input) }
      }

      is DiscountInputAction.Confirm -> {
        // Input that does not parse as a number, such as the prefix text or an empty field, is
        // applied as 0.0; DiscountApplied is dispatched before PopBackStackAction, so the value
        // goes out ahead of the close.
        actionDispatcher.dispatch(DiscountInputAction.DiscountApplied(uiState.value.input.toDoubleOrNull() ?: 0.0))
        actionDispatcher.dispatch(PopBackStackAction)
      }

      else -> return action
    }
    return null
  }
}
