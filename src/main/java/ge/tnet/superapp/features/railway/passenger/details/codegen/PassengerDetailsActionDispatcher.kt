/*
 * Adapts the View2 command interface to the action system: each command method wraps its arguments
 * in one PassengerDetailsAction and passes it to dispatchAction. That method finds the
 * ScreenEffectHandler registered for the action's exact class and calls it with the stored scope
 * and screen. The handler map is fixed at construction, while scope and screen come from the view
 * model through the factory. An action with no registered handler is only logged and has no other
 * effect.
 */
package ge.tnet.superapp.features.railway.passenger.details.codegen

import timber.log.Timber
import com.google.common.collect.ImmutableMap
import passenger.field.error.PassengerFieldErrorDialogState
import passenger.details.PassengerField as FieldType
import kotlinx.coroutines.CoroutineScope
import app.mvi.ScreenEffectHandler
import passengerlist.PassengerTemplateState
import railway.passengers.PassengerDetailsContract

class PassengerDetailsActionDispatcher(
  private val scope: CoroutineScope,
  private val screen: RailwayPassengerDetailsScreenViewModel,
  private val delegates: ImmutableMap<Class<out Any>, @JvmSuppressWildcards ScreenEffectHandler<PassengerDetailsContract, PassengerDetailsAction>>
) : PassengerDetailsContract.View2 {

  /**
   * Callers supply only the scope and the screen, and the handler map comes from whatever
   * implements this factory.
   */
  interface ActionDispatcherFactory {
    fun create(
      scope: CoroutineScope,
      screen: RailwayPassengerDetailsScreenViewModel,
    ): PassengerDetailsActionDispatcher
  }

  override fun showDialog(
    index: Int,
    value: String,
    fieldType: FieldType
  ) {
    dispatchAction(PassengerDetailsAction.OnValueChange(index, value, fieldType))
  }

  override fun setLoader(isInitial: Boolean) {
    dispatchAction(PassengerDetailsAction.GetPassengerDetails(isInitial))
  }

  override fun updatePassengerTemplate(index: Int, template: PassengerTemplateState) {
    dispatchAction(PassengerDetailsAction.SelectTemplate(index, template))
  }

  override fun setPassengerTemplateOpen(index: Int, value: Boolean) {
    dispatchAction(PassengerDetailsAction.SaveAsTemplate(index, value))
  }

  override fun setSectionExpanded(index: Int, value: Boolean) {
    dispatchAction(PassengerDetailsAction.OpenPassengerTemplates(index, value))
  }

  /**
   * The method names do not always match the action sent; for example, showSnackBar sends
   * DeleteTemplate and close sends CreateTemplates. Handlers are registered under the action
   * class.
   */
  override fun showFieldErrorDialog(errorState: PassengerFieldErrorDialogState) {
    dispatchAction(PassengerDetailsAction.OpenErrorDialog(errorState))
  }

  override fun showSnackBar(templateId: String) {
    dispatchAction(PassengerDetailsAction.DeleteTemplate(templateId))
  }

  override fun close() {
    dispatchAction(PassengerDetailsAction.CreateTemplates)
  }

  fun dispatchAction(actions: PassengerDetailsAction) {
    // Matching compares class names as strings, so the key must be the action's exact runtime
    // class; a key of the sealed parent would never match. For example, SaveAsTemplate(0, true)
    // matches only a key whose name is that of SaveAsTemplate's class.
    val delegate = delegates.filter { it.key.name == actions::class.java.name }.values.firstOrNull()
    if (delegate != null) {
      Timber.i("Delegate $actions handled by ${delegate::class.java.simpleName}")
      // The handler gets the view model itself, so it can read and update its state and commands.
      delegate.handle(scope, screen, actions)
    } else {
      // No handler means the action is dropped, with only this debug line to show it.
      Timber.d("Delegate $actions not handled")
    }
  }
}
