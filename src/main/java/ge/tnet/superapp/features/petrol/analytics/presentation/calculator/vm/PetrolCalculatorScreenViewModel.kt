/*
 * Drives the fuel calculator screen, where the user enters litres or money on a numpad and sees
 * the other amount worked out from a fuel item and its discount. Navigation arguments become
 * initialArgs, which seed uiState. Init then either shows a ready, empty screen or loads a fuel
 * item, first reading a saved history entry when editing. Numpad, swap, discount and selection
 * actions change the main input, and setInputMode brings the derived amount in step through
 * updateWithMainInput. Save either edits the history entry or adds a new one, and reports the
 * outcome as an alert snackbar action.
 */
package ge.tnet.superapp.features.petrol.analytics.presentation.calculator.vm

import app.navigation.decodeUrlArgument
import app.navigation.encodeUrlArgument
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction

import app.petrol.actions.PetrolAction as PetrolAnalyticsAction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import auth.token.TokenHolder
import ge.tnet.superapp.features.petrol.analytics.presentation.calculator.ui.PetrolCalculatorAction

import app.petrol.ui.applyDiscount
import app.petrol.ui.createPetrolState
import app.petrol.ui.updateWithMainInput

import app.petrol.FuelUnit
import app.petrol.PetrolCalculatorScreenState

import discountaction.DiscountInputAction

import dispatchers.AddressDispatchers

import ge.tnet.superapp.R
import ge.tnet.superapp.core.navigation.models.AlertSnackBarType
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import numbers.formatWithRounding
import java.math.RoundingMode

import app.numpad2.InAppNumPadKey as NumPadButton

import petrol.analytics.repository.FuelHistoryRepository

import petrol.PetrolAnalyticsTags as PetrolAnalyticsScreenRoute
import petrol.buildRoute as buildAnalyticsRoute
import petrol.PetrolCalculatorScreenArgs
import petrol.calculator.SetInitialStateContinuation

import snackbar.ShowAlertSnackBar

import strings.StringProvider

class PetrolCalculatorScreenViewModel(
  actionDispatcher: ActionDispatcher,
  val navigator: AddressDispatchers,
  val stringProvider: StringProvider,
  savedStateHandle: SavedStateHandle,
  val petrolAnalyticsRepository: FuelHistoryRepository,
  val tokenHolder: TokenHolder,
) : SuperViewModel(actionDispatcher) {

  /**
   * String arguments are URL-decoded and default to empty, and boolean arguments default to false;
   * empty ids are turned into null wherever state takes them.
   */
  val initialArgs = PetrolCalculatorScreenArgs(
    bottomBarType = savedStateHandle.get<String>("bottomBarType")?.let { it.decodeUrlArgument() } ?: "",
    selectedPetrolId = savedStateHandle.get<String>("selectedPetrolId")?.let { it.decodeUrlArgument() } ?: "",
    historyItemId = savedStateHandle.get<String>("historyItemId")?.let { it.decodeUrlArgument() } ?: "",
    showBottomBar = savedStateHandle.get<Boolean>("showBottomBar") ?: false,
    isEditMode = savedStateHandle.get<Boolean>("isEditMode") ?: false,
    isSelfServiceMode = savedStateHandle.get<Boolean>("isSelfServiceMode") ?: false,
    showBackButton = savedStateHandle.get<Boolean>("showBackButton") ?: false,
  )

  /**
   * The screen starts in litres, with empty ids passed as null.
   */
  val uiState: MutableStateFlow<PetrolCalculatorScreenState> = MutableStateFlow(
    createPetrolState(
      FuelUnit.LITER,
      stringProvider,
      initialArgs.isEditMode,
      initialArgs.showBackButton,
      initialArgs.historyItemId.ifEmpty { null },
      initialArgs.selectedPetrolId.ifEmpty { null },
    )
  )

  init {
    // With neither a fuel item nor a history entry to show, nothing is loaded, so the ready state
    // is set here directly.
    if (initialArgs.selectedPetrolId.isEmpty() && initialArgs.historyItemId.isEmpty()) {
      uiState.update {
        it.copy(
          uiState = UiState.OK,
          showPlaceHolders = false,
          showBackButton = initialArgs.showBackButton
        )
      }
    } else {

      uiState.update {
        it.copy(
          selectedPetrolId = initialArgs.selectedPetrolId.ifEmpty { null },
          isSelfServiceMode = initialArgs.isSelfServiceMode,
          historyItemId = initialArgs.historyItemId.ifEmpty { null },
          showBackButton = initialArgs.showBackButton
        )
      }

      // In edit mode the fuel item id comes from the stored history entry, so loadPetrol has to
      // wait until that entry has been read.
      if (initialArgs.isEditMode) {
        viewModelScope.launch {
          // A failed fetch yields null, which leaves the main input empty and the selected fuel
          // item null while keeping the current discount.
          val historyItem = petrolAnalyticsRepository.getPetrolUserHistory(initialArgs.historyItemId).getOrNull()
          uiState.update {
            it.copy(
              mainInput = historyItem?.liters?.formatWithRounding(RoundingMode.HALF_UP).orEmpty(),
              selectedPetrolId = historyItem?.priceHistory?.id,
              // The fill-up's own discount, which loadPetrol applies with the price.
              discountAmount = historyItem?.discountAmount ?: it.discountAmount
            )
          }
          // The id is read back from state after the update, so it is the history entry's fuel
          // item id, or null if the fetch failed.
          loadPetrol(uiState.value.selectedPetrolId)
        }
      } else {
        loadPetrol(uiState.value.selectedPetrolId)
      }
    }
  }

  /**
   * Errors get a fixed description and the alert icon; any other type gets no description and the
   * done icon.
   */
  internal fun showAlertSnackBar(title: String, type: AlertSnackBarType) {
    val description = when (type) {
      AlertSnackBarType.ERROR -> stringProvider.formatString(R.string.cart_error_state_description)
      else -> null
    }

    val icon = when (type) {
      AlertSnackBarType.ERROR -> R.drawable.ic_alert
      else -> R.drawable.ic_done
    }

    actionDispatcher.dispatch(
      ShowAlertSnackBar.Data(
        title = title,
        description = description,
        icon = icon,
        type = type
      )
    )
  }

  /**
   * Rebuilds state from the current main input in the given unit through updateWithMainInput; the
   * input, discount and selection handlers call it after changing state to bring the derived
   * values in step.
   */
  fun setInputMode(mode: FuelUnit) {
    uiState.update {
      it.updateWithMainInput(mode, uiState.value.mainInput, stringProvider, false)
    }
  }

  /**
   * Returns the Job so callers can wait for loading; SetInitialStateContinuation receives this
   * view model and the id and does the loading.
   */
  fun loadPetrol(petrolId: String?): Job = viewModelScope.launch {
    SetInitialStateContinuation(this@PetrolCalculatorScreenViewModel, petrolId).invoke()
  }

  override fun onAction(action: Action): Action? {
    when (action) {
      is PetrolAnalyticsAction.PetrolItemSelected -> {
        // The picker is popped off first, and the new selection is then stored and loaded in a
        // coroutine.
        actionDispatcher.dispatch(PopBackStackAction)
        val petrolId = action.petrolId
        val isSelfService = action.isSelfServiceMode
        viewModelScope.launch {
          uiState.update {
            it.copy(selectedPetrolId = petrolId, isSelfServiceMode = isSelfService)
          }
          // join keeps this coroutine running until loading finishes.
          loadPetrol(petrolId).join()
        }
      }

      is DiscountInputAction.DiscountApplied -> {
        // applyDiscount changes the discount, and re-running setInputMode with the unchanged mode
        // recalculates the amounts at the new discount.
        uiState.update { it.applyDiscount(action.discount, stringProvider) }
        setInputMode(uiState.value.inputMode)
      }

      is PetrolCalculatorAction.Retry -> {
        // With no fuel item selected, Retry does nothing.
        uiState.value.selectedPetrolId?.let {
          loadPetrol(it)
        }
      }

      is PetrolCalculatorAction.OpenDiscountInput -> {
        // The discount text, for example "2.5" from 2.5, is URL-encoded into the sheet route as
        // defaultDiscount, and any sheet already on the back stack is popped, inclusive.
        val encodedDiscount = uiState.value.discountAmount.toString()
        actionDispatcher.dispatch(
          NavigateAction(
            destination = "PetrolDiscountInputBottomSheet?defaultDiscount=" + encodedDiscount.encodeUrlArgument(),
            popUpToRoute = "PetrolDiscountInputBottomSheet?defaultDiscount={defaultDiscount}",
            inclusive = true
          )
        )
      }

      // Swaps the main and calculated values both in the counter widget and in the screen state,
      // and flips the unit, so an amount typed in litres becomes the calculated amount of the
      // money view.
      PetrolCalculatorAction.SwapInputMode -> {
        uiState.update { currentState ->
          val widgetState = currentState.petrolCounterWidgetState
          currentState.copy(
            petrolCounterWidgetState = widgetState.copy(
              mainInput = widgetState.calculatedAmount,
              calculatedAmount = widgetState.mainInput,
              mainInputPlaceHolder = widgetState.calculatedAmountPlaceHolder,
              calculatedAmountPlaceHolder = widgetState.mainInputPlaceHolder,
            ),
            // Values made only of zeros and dots are cleared when swapped.
            mainInput = currentState.calculatedAmount.takeIf { amount ->
              !amount.all { it == '0' || it == '.' }
            }.orEmpty(),
            calculatedAmount = currentState.mainInput.takeIf {
              // For example "0.00" and "." become empty, while "10.5" is kept as it is.
              !it.all { char -> char == '0' || char == '.' }
            }.orEmpty(),
            inputMode = if (currentState.inputMode == FuelUnit.LITER) FuelUnit.MONEY else FuelUnit.LITER
          )
        }
        return null
      }

      is PetrolCalculatorAction.SelectPetrol -> {
        // Opens the analytics screen in selection mode, popping any analytics screen already on
        // the back stack, inclusive.
        actionDispatcher.dispatch(
          NavigateAction(
            destination = PetrolAnalyticsScreenRoute.buildAnalyticsRoute(
              isSelectionMode = true
            ),
            popUpToRoute = "PetrolAnalyticsScreen?isSelectionMode={isSelectionMode},fuelType={fuelType},showBottomBar={showBottomBar},bottomBarType={bottomBarType}",
            inclusive = true
          )
        )
      }

      is PetrolCalculatorAction.NumPadPressed -> {
        // The mode is read before the update, so the recalculation uses the unit the key was typed
        // in.
        val currentMode = uiState.value.inputMode
        uiState.update {
          it.copy(
            mainInput = nextInput(it.mainInput, action.button)
          )
        }

        setInputMode(currentMode)
      }

      is PetrolCalculatorAction.Save -> {
        // Editing sends the entered values as they are, while a new save disables the button and
        // sends "0" for empty amounts.
        if (initialArgs.isEditMode) {
          viewModelScope.launch {
            val state = uiState.value
            // The main input holds the value of the current unit, so which one is litres depends
            // on inputMode; in MONEY mode with main "50" and calculated "31.25", litres are
            // "31.25" and money is "50".
            val (literValue, moneyValue) = if (state.inputMode == FuelUnit.LITER) {
              state.mainInput to state.calculatedAmount
            } else {
              state.calculatedAmount to state.mainInput
            }
            petrolAnalyticsRepository.editHistoryItem(
              initialArgs.historyItemId,
              literValue,
              state.discountAmount.toString(),
              moneyValue,
              state.selectedPetrolId.orEmpty()
            ).onSuccess {
              showAlertSnackBar(stringProvider.getString(R.string.petrol_calculator_edit_history), AlertSnackBarType.SUCCESS)
            }.onFailure {
              showAlertSnackBar(stringProvider.getString(R.string.petrol_calculator_failed_to_add_to_fuel_history), AlertSnackBarType.ERROR)
            }
          }
        } else {
          // The button is disabled before the request is sent, so repeat taps cannot start a
          // second save, and it is turned back on only on failure.
          uiState.update { it.copy(saveToHistoryButtonEnabled = false) }
          val state = uiState.value
          val (literValue, moneyValue) = if (state.inputMode == FuelUnit.LITER) {
            state.mainInput to state.calculatedAmount
          } else {
            state.calculatedAmount to state.mainInput
          }

          viewModelScope.launch {
            petrolAnalyticsRepository.saveToUserHistory(
              uiState.value.selectedPetrolId.orEmpty(),
              literValue.ifEmpty { "0" },
              state.discountAmount.toString(),
              moneyValue.ifEmpty { "0" }
            ).onSuccess {
              showAlertSnackBar(stringProvider.getString(R.string.petrol_calculator_add_to_history), AlertSnackBarType.SUCCESS)
            }.onFailure {
              uiState.update { it.copy(saveToHistoryButtonEnabled = true) }
              showAlertSnackBar(stringProvider.getString(R.string.petrol_calculator_failed_to_add_to_fuel_history), AlertSnackBarType.ERROR)
            }
          }
        }
      }

      else -> return action
    }
    return null
  }

  // Accepts at most five integer digits and two decimal places.
  private fun nextInput(
    mainInput: String,
    button: NumPadButton
  ): String = when (button) {
    // A dot is added only if there is none yet; empty input becomes "0.".
    NumPadButton.DOT -> {
      if (!mainInput.contains(".")) {
        mainInput.ifEmpty { "0" } + "."
      } else {
        mainInput
      }
    }

    NumPadButton.CLEAR -> {
      // Removing the only character, or clearing empty input, resets the value to "0" rather than
      // leaving it empty; "12.5" becomes "12.".
      if (mainInput.isNotEmpty() && mainInput.length != 1) {
        mainInput.dropLast(1)
      } else {
        "0"
      }
    }

    else -> {
      val raw = button.raw
      // A lone "0" or "0.00" is replaced by the first non-zero digit, so "0" then 7 gives "7"; the
      // zero key, or a key with no raw value, leaves it as it is.
      if (mainInput == "0" || mainInput == "0.00") {
        if (button != NumPadButton.NUM_0 && raw != null) raw else mainInput
      } else {
        if (mainInput.contains(".")) {
          // Text after the dot decides whether a digit fits: "3.4" takes one more, "3.45" takes
          // none.
          val fractionalPart = mainInput.split(".")[1]
          if (fractionalPart.length < 2) {
            mainInput + raw!!
          } else {
            mainInput
          }
        } else {
          // For example "12345" followed by 6 stays "12345", while a dot can still be added.
          if (mainInput.length < 5) {
            mainInput + raw!!
          } else {
            mainInput
          }
        }
      }
    }
  }
}
