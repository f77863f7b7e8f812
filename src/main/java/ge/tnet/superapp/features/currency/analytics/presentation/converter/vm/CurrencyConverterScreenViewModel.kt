/*
 * Drives a currency converter screen by turning UI actions in onAction into changes to one
 * MutableStateFlow of CurrencyConverterScreenState, into navigation actions, or into coroutines
 * that load companies and their currencies. Creating the view model dispatches GetData, so loading
 * begins at once. Picking a currency writes the new ids, titles, images and rate lists, then calls
 * updateAll, which recomputes the other side's amount from the selected input and the matching
 * rate. Numpad presses and swaps build a candidate state and pass it to StateUpdateObserver or
 * RefreshStateObserver rather than writing state here. Actions this class does not handle are
 * returned unchanged.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.converter.vm

import app.navigation.encodeUrlArgument
import androidx.lifecycle.viewModelScope

import app.numpad2.InAppNumPadKey as NumPadButton

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.NavigateAction
import app.ui.action2.PopBackStackAction

import app.holder2.ApiHolder

import currency.converter.CurrencyConverterPreferencesImpl
import currency.converter.setFromCurrencyIdSuspend
import currency.converter.setToCurrencyIdSuspend

import currency.converter2.CurrencyConverterScreenState

import renvevex.CurrencyAction

import currency.analytics.repository.RenveVexRepository

import currency.converter.viewmodel.getCompaniesCoroutine
import currency.converter.viewmodel.getCompanyCurrenciesCoroutine
import currency.converter.viewmodel.StateUpdateObserver
import currency.converter.viewmodel.RefreshStateObserver

import currency.ui.CurrencyDirection


import ge.tnet.superapp.core.product.SuperViewModel

import dispatchers.AddressDispatchers

import garveren.GarveRenStateModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * dispatchers, repository and preferences are not read in this class body; they are internal
 * rather than private, so other code in the module can reach them through an instance.
 */
internal class CurrencyConverterScreenViewModel(
    actionDispatcher: ActionDispatcher,
    internal val dispatchers: AddressDispatchers,
    internal val repository: RenveVexRepository,
    internal val preferences: CurrencyConverterPreferencesImpl,
    private val apiHolder: ApiHolder,
) : SuperViewModel(actionDispatcher) {

    /**
     * Holds the whole screen state; branches below write it with update, while the swap and numpad
     * branches do not write it directly.
     */
    internal val state = MutableStateFlow(CurrencyConverterScreenState())


    /**
     * Returns null for each handled action and hands any other action back as it came.
     */
    override fun onAction(action: Action): Action? = when (action) {
        is CurrencyAction.GetData -> {
            // Runs in viewModelScope, so the load ends with the view model; the branch returns
            // null without waiting for it.
            viewModelScope.launch { getCompaniesCoroutine() }
            null
        }

        is CurrencyAction.SelectInput -> {
            // Marks fromCurrencySelected or toCurrencySelected according to inputType, clearing
            // the other flag, and turns the numpad on.
            state.update { currentState ->
                currentState.run {
                    copy(
                        converterWidget = this.converterWidget.copy(
                            inputs = this.converterWidget.inputs.copy(
                                fromCurrencySelected = action.inputType == CurrencyDirection.FROM,
                                toCurrencySelected = action.inputType == CurrencyDirection.TO,
                            )
                        ),
                        numPadEnabled = true,
                    )
                }
            }
            null
        }

        is CurrencyAction.SelectCurrency -> {
            state.update { currentState ->
                currentState.run {
                    // Finds the rate toward the currency on the opposite side: picking a from
                    // currency searches for the current to id, and picking a to currency searches
                    // for the current from id.
                    val selectedCurrencyRate = action.exchangeRates.find {
                        it.id == if (action.isFromCurrency) {
                            this.converterWidget.inputs.toCurrencyId
                        } else {
                            this.converterWidget.inputs.fromCurrencyId
                        }
                    }?.currency

                    // Each value below follows one pattern: the picked currency's field on its own
                    // side, and null on the other side, which the elvis replaces with the existing
                    // value.
                    val fromCurrency = if (action.isFromCurrency) {
                        action.currency.key
                    } else {
                        null
                    } ?: this.converterWidget.inputs.fromCurrencyTitle

                    // Example: picking a from currency with key USD while the to title is GEL and
                    // the found rate is 2.7 gives "1  USD = 2.7 GEL", with two spaces after the 1
                    // as written.
                    val conversionKey = "1  $fromCurrency = $selectedCurrencyRate ${
                        if (!action.isFromCurrency) {
                            action.currency.key
                        } else {
                            null
                        } ?: this.converterWidget.inputs.toCurrencyTitle
                    }"

                    val fromId = if (action.isFromCurrency) {
                        action.currency.id
                    } else {
                        null
                    } ?: this.converterWidget.inputs.fromCurrencyId
                    val fromTitle = if (action.isFromCurrency) {
                        action.currency.key
                    } else {
                        null
                    } ?: this.converterWidget.inputs.fromCurrencyTitle
                    val fromImage = if (action.isFromCurrency) {
                        action.currency.image.url
                    } else {
                        null
                    } ?: this.converterWidget.inputs.fromCurrencyImage

                    val toId = if (!action.isFromCurrency) {
                        action.currency.id
                    } else {
                        null
                    } ?: this.converterWidget.inputs.toCurrencyId
                    val toTitle = if (!action.isFromCurrency) {
                        action.currency.key
                    } else {
                        null
                    } ?: this.converterWidget.inputs.toCurrencyTitle
                    val toImage = if (!action.isFromCurrency) {
                        action.currency.image.url
                    } else {
                        null
                    } ?: this.converterWidget.inputs.toCurrencyImage

                    // Only the rate list for the side being picked is replaced; the other side
                    // keeps its earlier list.
                    val fromCurrencyExchangeRates = if (action.isFromCurrency) {
                        action.exchangeRates
                    } else {
                        null
                    } ?: this.fromCurrencyExchangeRates
                    val toCurrencyExchangeRates = if (!action.isFromCurrency) {
                        action.exchangeRates
                    } else {
                        null
                    } ?: this.toCurrencyExchangeRates


                    copy(
                        converterWidget = this.converterWidget.copy(
                            conversionRate = conversionKey,
                            inputs = this.converterWidget.inputs.copy(
                                fromCurrencyTitle = fromTitle,
                                toCurrencyId = toId,
                                fromCurrencyId = fromId,
                                toCurrencyTitle = toTitle,
                                toCurrencyImage = toImage,
                                fromCurrencyImage = fromImage,
                            )
                        ),
                        fromCurrencyExchangeRates = fromCurrencyExchangeRates,
                        toCurrencyExchangeRates = toCurrencyExchangeRates,
                    )
                }
            }
            // updateAll reads state.value, so it must run after the update above to see the new
            // ids and rates; the picker screen is popped afterwards.
            updateAll()
            actionDispatcher.dispatch(PopBackStackAction)
            null
        }

        is CurrencyAction.PickCurrency -> {
            // With no company selected, the id sent to the picker is an empty string.
            val selectedCompanyId: String =
                state.value.selectedCompany?.id.orEmpty()
            val selectedCurrencyId: String = if (action.currencyType == CurrencyDirection.FROM) {
                state.value.converterWidget.inputs.fromCurrencyId
            } else {
                state.value.converterWidget.inputs.toCurrencyId
            }
            // Builds a route such as
            // "CurrencyPickerScreen?selectedCompanyId=c1,selectedCurrencyId=5,isFromCurrency=true",
            // with the arguments joined by commas and passed through encodeUrlArgument.
            actionDispatcher.dispatch(
                NavigateAction(
                    "CurrencyPickerScreen?selectedCompanyId=${
                        selectedCompanyId.encodeUrlArgument()
                    },selectedCurrencyId=${selectedCurrencyId.encodeUrlArgument()},isFromCurrency=${action.currencyType == CurrencyDirection.FROM}"
                )
            )

            null
        }

        is CurrencyAction.SelectCompany -> {
            // The selector is rebuilt from the company's id, title and image url, and
            // selectedCompany is stored so that PickCurrency can read its id later.
            state.update { currentState ->
                currentState.run {
                    copy(
                        converterWidget = this.converterWidget.copy(
                            selector = GarveRenStateModel(
                                id = action.company.id,
                                title = action.company.title,
                                providerImageUrl = action.company.image.url
                            )
                        ),
                        selectedCompany = action.company,
                    )
                }
            }
            // The back stack is popped before the currency load is launched, and the launch
            // returns immediately.
            actionDispatcher.dispatch(PopBackStackAction)
            viewModelScope.launch { getCompanyCurrenciesCoroutine() }
            null
        }

        is CurrencyAction.SwitchCurrencies -> {
            val currentState = state.value
            // The ids, titles, images and both rate lists swap together, keeping every list paired
            // with its side. This copy is not written to state here; it is handed to
            // RefreshStateObserver.
            currentState.copy(
                converterWidget = currentState.converterWidget.copy(
                    inputs = currentState.converterWidget.inputs.copy(
                        fromCurrencyId = currentState.converterWidget.inputs.toCurrencyId,
                        fromCurrencyTitle = currentState.converterWidget.inputs.toCurrencyTitle,
                        fromCurrencyImage = currentState.converterWidget.inputs.toCurrencyImage,
                        toCurrencyId = currentState.converterWidget.inputs.fromCurrencyId,
                        toCurrencyTitle = currentState.converterWidget.inputs.fromCurrencyTitle,
                        toCurrencyImage = currentState.converterWidget.inputs.fromCurrencyImage
                    )
                ),
                fromCurrencyExchangeRates = currentState.toCurrencyExchangeRates,
                toCurrencyExchangeRates = currentState.fromCurrencyExchangeRates,
            ).also {
                (apiHolder.delegate as CurrencyConverterPreferencesImpl).run {
                    // runBlocking holds the calling thread until each save completes, so the from
                    // id is stored before the to id. Both hold the swapped values. The cast throws
                    // ClassCastException if delegate is of another type.
                    runBlocking {
                        setFromCurrencyIdSuspend(it.converterWidget.inputs.fromCurrencyId)
                    }
                    runBlocking {
                        setToCurrencyIdSuspend(it.converterWidget.inputs.toCurrencyId)
                    }
                }
            }.also {
                // The observer receives the swapped copy only after both ids have been saved.
                RefreshStateObserver(
                    viewModel = this@CurrencyConverterScreenViewModel,
                ).invoke(it)
            }
            null
        }

        is CurrencyAction.NumPadItemClicked -> {
            val currentState = state.value
            // The observer is built before the new input is known; its target is the button that
            // was pressed.
            val stateUpdateObserver = StateUpdateObserver(
                viewModel = this,
                target = action.numPadButtonType,
            )
            // Commas become dots so the checks below treat both separators alike; for example,
            // "12,5" is read as "12.5".
            val currentInput = if (currentState.converterWidget.inputs.fromCurrencySelected) {
                currentState.converterWidget.inputs.fromCurrencyAmount
            } else {
                currentState.converterWidget.inputs.toCurrencyAmount
            }.replace(",", ".")
            val newInput = when (action.numPadButtonType) {
                // A 0 is appended only while there are fewer than two decimals, or fewer than
                // twelve characters when there is no dot. For example, "12.3" becomes "12.30", and
                // "12.34" stays as it is.
                NumPadButton.NUM_0 -> if (currentInput != "0" && currentInput != "0.00") {
                    if (currentInput.contains(".")) {
                        if (currentInput.split(".")[1].length >= 2) {
                            currentInput
                        } else {
                            "$currentInput${action.numPadButtonType.raw!!}"
                        }
                    } else {
                        if (currentInput.length >= 12) {
                            currentInput
                        } else {
                            "$currentInput${action.numPadButtonType.raw!!}"

                        }

                    }
                } else {
                    // With the input at "0" or "0.00", pressing 0 leaves the input unchanged.
                    if (action.numPadButtonType == NumPadButton.NUM_0) {
                        currentInput
                    } else {
                        "0.00"
                    }

                }


                // Only one dot is allowed. An empty input becomes "0.", and "12" becomes "12.".
                NumPadButton.DOT -> if (currentInput.contains(".")) {
                    currentInput
                } else {
                    if (currentInput.isEmpty()) {
                        "0."
                    } else {
                        "$currentInput."
                    }
                }

                // Removes the last character, so "12.3" becomes "12.". A one-character or empty
                // input resets to "0.00", so "7" becomes "0.00".
                NumPadButton.CLEAR -> if (currentInput.isNotEmpty() && currentInput.length != 1) {
                    currentInput.substring(0, currentInput.length - 1)
                } else {
                    "0.00"
                }

                NumPadButton.AC -> "0.00"

                else -> {
                    // The digit rules match the ones for 0, except that a digit replaces a zero
                    // input outright, so "0.00" followed by 7 becomes "7".
                    if (currentInput != "0" && currentInput != "0.00") {
                        if (currentInput.contains(".")) {
                            if (currentInput.split(".")[1].length >= 2) {
                                currentInput
                            } else {
                                "$currentInput${action.numPadButtonType.raw!!}"
                            }
                        } else {
                            if (currentInput.length >= 12) {
                                currentInput
                            } else {
                                "$currentInput${action.numPadButtonType.raw!!}"
                            }

                        }
                    } else {
                        // Buttons without a value leave the zero input unchanged
                        action.numPadButtonType.raw ?: currentInput
                    }
                }
            }

            // When the rules reject a press, such as a third decimal, the input stays the same and
            // the observer is not called.
            if (currentInput != newInput) {
                // `apply` returns currentState itself, so the copy only reaches
                // stateUpdateObserver. state is not written in this branch.
                currentState.apply {
                    copy(
                        converterWidget = this.converterWidget.copy(
                            inputs = this.converterWidget.inputs.copy(
                                fromCurrencyAmount = if (this.converterWidget.inputs.fromCurrencySelected || action.numPadButtonType == NumPadButton.AC) {

                                    newInput
                                } else {
                                    null
                                } ?: this.converterWidget.inputs.fromCurrencyAmount,
                                toCurrencyAmount = if (this.converterWidget.inputs.toCurrencySelected || action.numPadButtonType == NumPadButton.AC) {

                                    newInput
                                } else {
                                    null
                                } ?: this.converterWidget.inputs.toCurrencyAmount,
                            )
                        ),
                    ).also {
                        stateUpdateObserver.invoke(it)
                    }
                }
            }
            null
        }

        else -> action
    }

    /**
     * state is declared above this block, so it already exists if the dispatched GetData reaches
     * onAction.
     */
    init {
        actionDispatcher.dispatch(CurrencyAction.GetData)
    }

    // Recalculates the amounts from the selected input and the matching exchange rate
    fun updateAll() {
        val currentState = state.value
        val updateState = { newState: CurrencyConverterScreenState ->
            state.update { newState }
        }
        val converterWidget = currentState.converterWidget
        val inputs = converterWidget.inputs
        // Uses the selected side's rate list and looks up the opposite id. A missing rate becomes
        // 0.0, which makes the converted amount "0.00".
        val conversionRate = if (inputs.fromCurrencySelected) {
            currentState.fromCurrencyExchangeRates.find { it.id == inputs.toCurrencyId }
        } else {
            currentState.toCurrencyExchangeRates.find { it.id == inputs.fromCurrencyId }
        }?.currency ?: 0.0
        val inputFromText =
            if (inputs.fromCurrencySelected) inputs.fromCurrencyAmount else inputs.toCurrencyAmount
        val convertedAmount = "%.2f".format(
            inputFromText.replace(",", ".").toDouble() * conversionRate
        )
        // Only the unselected side is overwritten. If neither flag is set, both amounts keep their
        // current values.
        val expectedFromAmount = if (inputs.toCurrencySelected) convertedAmount else null
        val expectedToAmount = if (inputs.fromCurrencySelected) convertedAmount else null
        val newInputs = inputs.copy(
            fromCurrencyAmount = expectedFromAmount ?: inputs.fromCurrencyAmount,
            toCurrencyAmount = expectedToAmount ?: inputs.toCurrencyAmount
        )
        updateState(
            currentState.copy(converterWidget = converterWidget.copy(inputs = newInputs))
        )
    }
}
