/*
 * Lists the VIN check screen's actions: objects for clicks and fetching providers, and data
 * classes carrying new input text or a provider id.
 */
package bv

import app.ui.action2.Action

sealed class VinCheckAction(actionId: String) : Action(actionId) {
    object CheckVinExampleClicked : VinCheckAction("CheckVinExampleClicked")
    object CheckVinClicked : VinCheckAction("CheckVinClicked")
    data class VinInputUpdated(val newInput: String) : VinCheckAction("VinInputUpdated")
    data class ProviderSelected(val providerId: String) : VinCheckAction("ProviderSelected")
    object FetchProviders : VinCheckAction("FetchProviders")
}
