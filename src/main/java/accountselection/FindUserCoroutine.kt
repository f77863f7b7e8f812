/*
 * Looks up a user by the typed identifier and turns the server's `next_action` into navigation or
 * field errors on the sign-in state. A single `invoke` call runs `findUser`. `select_account`
 * opens the account picker with URL-encoded arguments. `password` submits the first account as a
 * username sign-in. Any other action puts an error on the identifier field. A `GenericException`
 * failure resets the state to OK and opens the connection dialog; other failures set `Error` and
 * show the message on the field. The state is always updated before any navigation is dispatched.
 */
package accountselection

import app.navigation.encodeUrlArgument
import auth.signin.SignInScreenState
import app.core.errors.GenericException
import app.ui.action2.NavigateAction
import signinaction.SignInAction
import ge.tnet.superapp.core.ui.models.UiState
import ge.tnet.superapp.features.auth.api.models.common.AuthorizationActionEnumAPIModel
import gson.bundle.GsonBundle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class FindUserCoroutine(
    private val dependencies: FindUserHandler,
    private val userIdentifier: String,
    private val stateFlow: MutableStateFlow<SignInScreenState>,
    private val destination: String,
    private val popUpToRoute: String?
) {
    suspend fun invoke() {
        dependencies.repository.findUser(userIdentifier).fold(
            onSuccess = {
                when (it.next_action) {
                    AuthorizationActionEnumAPIModel.select_account -> {
                        // `canProceed` is true on this path but false on the password path.
                        stateFlow.update { previousState ->
                            previousState.copy(
                                uiState = UiState.OK,
                                canProceed = true
                            )
                        }
                        // The accounts are copied into an `ArrayList` and serialized to JSON with
                        // `GsonBundle`'s Gson, so the whole list travels inside the route string.
                        val accounts = ArrayList(it.accounts)
                        // Each value is encoded on its own, so that characters such as the commas
                        // inside the accounts JSON cannot be confused with the commas that
                        // separate the route's parameters.
                        val encodedUserIdentifier = userIdentifier.encodeUrlArgument()
                        val encodedAccounts = GsonBundle.gson.toJson(accounts).encodeUrlArgument()
                        val encodedDestination = destination.encodeUrlArgument()
                        // A null `popUpToRoute` is sent as an encoded empty string, so the
                        // parameter is always present in the route.
                        val encodedPopUpToRoute = (popUpToRoute ?: "").encodeUrlArgument()
                        dependencies.actionDispatcher.dispatch(
                            NavigateAction(
                                "SelectAccountBottomScreen?userIdentifier=$encodedUserIdentifier" +
                                    ",accounts=$encodedAccounts" +
                                    ",destination=$encodedDestination" +
                                    ",popUpToRoute=$encodedPopUpToRoute"
                            )
                        )
                    }

                    AuthorizationActionEnumAPIModel.password -> {
                        stateFlow.update { previousState ->
                            previousState.copy(
                                uiState = UiState.OK,
                                canProceed = false
                            )
                        }
                        // `first()` throws `NoSuchElementException` if `accounts` is empty, so
                        // this path needs at least one account in the response.
                        val firstAccount = it.accounts.first()

                        dependencies.actionDispatcher.dispatch(
                            SignInAction.UsernameSubmit(
                                account = firstAccount,
                                destination = destination,
                                popUpToRoute = popUpToRoute,
                            )
                        )
                    }

                    else -> {
                        // Any other next_action sets Error and puts the message on the identifier
                        // field.
                        val error = Throwable("Unexpected next_action ${it.next_action}")
                        stateFlow.update { previousState ->
                            previousState.copy(
                                uiState = UiState.Error(error),
                                userIdentifierState = previousState.userIdentifierState.copy(
                                    errorMessage = error.message
                                )
                            )
                        }
                    }
                }
            },
            onFailure = { error ->
                if (error is GenericException) {
                    // Resets to OK rather than `Error`, so the identifier field shows no message
                    // while the connection dialog is open.
                    stateFlow.update { previousState ->
                        previousState.copy(uiState = UiState.OK)
                    }

                    dependencies.actionDispatcher.dispatch(
                        NavigateAction("InternetConnectionDialogScreen")
                    )
                } else {
                    // Sets the error state and copies the error's message onto the identifier
                    // field; a null message leaves the field with a null `errorMessage`.
                    stateFlow.update { previousState ->
                        previousState.copy(
                            uiState = UiState.Error(error),
                            userIdentifierState = stateFlow.value.userIdentifierState.copy(
                                errorMessage = error.message
                            )
                        )
                    }
                }
            }
        )
    }
}
