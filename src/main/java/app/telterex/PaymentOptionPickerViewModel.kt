/*
 * Backs a payment-option picker screen. It reads the preselected option id, the preselected
 * payment type and a favourite flag from saved state, keeps them in immutable args and a
 * MutableStateFlow, and then dispatches a Retry event. onAction turns Retry and navigation to the
 * picker route into a fetch through getData, moves the selected id when an option is picked, and
 * on confirm submits the selected option before popping the back stack. After a successful load,
 * getData maps the API models to UI models and chooses a default selection only when none exists.
 */
package app.telterex

import app.navigation.decodeUrlArgument
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.PopBackStackAction
import dispatchers.AddressDispatchers as CoroutineDispatchers
import app.mapper.PaymentOptionMapper
import app.navigation.actions2.DestinationChangedAction
import app.payment.PaymentOptionPickerArgs
import payment.PaymentOptionsRepository
import payment.events.PaymentEvent
import app.payment.option.PaymentOptionUiModel
import app.state.saver.GalviZaPickerState
import ge.tnet.superapp.core.product.SuperViewModel
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.checkout.api.models.PaymentOptionType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

public class PaymentOptionPickerViewModel
public constructor(
    savedStateHandle: SavedStateHandle,
    actionDispatcher: ActionDispatcher,
    private val dispatcherProvider: CoroutineDispatchers,
    private val paymentOptionsRepository: PaymentOptionsRepository,
    private val mapper: PaymentOptionMapper,
) : SuperViewModel(actionDispatcher) {
  private val selection: PaymentOptionPickerArgs
  val state: MutableStateFlow<GalviZaPickerState>
  init {
    // Missing arguments become an empty string or false; the rest of the class treats an empty
    // selectedId as "nothing selected".
    val selectedCardId = savedStateHandle.get<String>("selectedPaymentOptionId")?.let { it.decodeUrlArgument() } ?: ""
    val selectedPaymentType = savedStateHandle.get<String>("selectedPaymentType")?.let { it.decodeUrlArgument() } ?: ""
    val selectFavoriteByDefault = savedStateHandle.get<Boolean>("selectFavoriteByDefault") ?: false
    this.selection =
        PaymentOptionPickerArgs(
            selectedPaymentOptionId = selectedCardId,
            selectedPaymentType = selectedPaymentType,
            selectFavoriteByDefault = selectFavoriteByDefault,
        )
    // A fixed selection is enabled at start only when a non-empty option id was passed in.
    this.state =
        MutableStateFlow(
            GalviZaPickerState(selectedId = selectedCardId, isFixedSelectionEnabled = selectedCardId.isNotEmpty(), isFavorite = selectFavoriteByDefault))
    // This sends the same Retry event that onAction handles by showing Loading and starting a
    // fetch.
    actionDispatcher.dispatch(PaymentEvent.Retry)
  }

  protected override fun onCleared(): Unit {}

  // It returns null for every action it handles and returns any other action unchanged.
  public override fun onAction(action: Action): Action? {
     if(action is DestinationChangedAction) {
      // The route must equal this template string exactly, placeholders included, to start a
      // reload.
      if(action.route ==
          "GalviZaPickerScreen?launchPoint={launchPoint},selectedBankingCardId={selectedBankingCardId},primaryActionTitle={primaryActionTitle}") {
        viewModelScope.launch(dispatcherProvider.dispatcher) { getData() }
      }

    } else if(action is PaymentEvent.Retry) {
      state.update {
          it.copy(uiState = UiState.Loading)
      }

      viewModelScope.launch(dispatcherProvider.dispatcher) { getData() }

    } else if(action is PaymentEvent.PaymentOptionSelected) {
      // Picking the option that is already selected leaves the state untouched.
      if(action.paymentOptionId != state.value.selectedId) {
        state.update { it.copy(isFixedSelectionEnabled = true, selectedId = action.paymentOptionId) }
      }

    } else if(action is PaymentEvent.ConfirmSelection) {
      // The option is submitted only if the selected id matches a loaded option; the back stack is
      // popped in every case.
      val selectedOption = state.value.options.firstOrNull { it.id == state.value.selectedId }
      if(selectedOption != null) {
        actionDispatcher.dispatch(PaymentEvent.PaymentOptionSubmitted(selectedOption.id, selectedOption.type))
      }

      actionDispatcher.dispatch(PopBackStackAction)
    } else {
      return action
    }

    return null
  }

  private suspend fun getData(): Unit {
    delay(0)
    val result = paymentOptionsRepository.fetchPaymentOptions()
    when {
      result.isSuccess -> {
          val paymentOptions = result.getOrThrow().map {
            apiModel ->
              PaymentOptionUiModel(
                  id = apiModel.id,
                  title = apiModel.title,
                  type = apiModel.type,
                  iconUrl = apiModel.iconUrl,
                  isMain = apiModel.isMain,
              )
          }

          state.update { it.copy(uiState = UiState.OK, options = paymentOptions) }
          // Defaults are chosen only when nothing is selected, so an id passed in or picked
          // earlier survives a reload.
          if(state.value.selectedId.isEmpty()) {
            state.update { current ->
              val googlePayTypes = listOf(
                  PaymentOptionType.NATIVE_GOOGLE_PAY.identifier, PaymentOptionType.OLD_GOOGLE_PAY.identifier
              )
              // Google Pay options are preselected only when requested by type; others only as the favorite main option
              val selectedPaymentOptionId = paymentOptions.firstOrNull {
                when {
                  it.type == PaymentOptionType.OLD_GOOGLE_PAY.identifier || it.type == PaymentOptionType.NATIVE_GOOGLE_PAY.identifier -> {
                      // A Google Pay option matches only when its type equals the type passed in
                      // as an argument.
                      selection.selectedPaymentType == it.type
                  }  else -> { it.isMain && state.value.isFavorite }
                }
              }?.id ?: when {
                  // Example: if the result holds one card option and nothing else matched, that
                  // card is selected; if the only option is Google Pay, the selection stays empty.
                  paymentOptions.count() == 1 && !googlePayTypes.contains(paymentOptions.last().type) -> paymentOptions.last().id
                  else -> ""
              }
              current.copy(selectedId = selectedPaymentOptionId)
            }
          }
        }

        result.isFailure -> {
          state.update {
              // On a failed Result, exceptionOrNull returns the failure's exception, which becomes
              // the Error state.
              it.copy(uiState = UiState.Error(result.exceptionOrNull()!!))
          }
        }

      }
    }
}
