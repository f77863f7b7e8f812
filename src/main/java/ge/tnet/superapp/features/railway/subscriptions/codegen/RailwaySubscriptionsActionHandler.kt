/*
 * Adapts BookingContract listener callbacks into RailwaySubscriptionsAction values. Each value is
 * dispatched to the ScreenEffectHandler whose key's class name equals the action's class name. The
 * listener methods hold no logic of their own and only wrap their arguments. All behavior
 * therefore lives in the delegate map supplied at creation, and an action with no delegate is only
 * logged.
 */
package ge.tnet.superapp.features.railway.subscriptions.codegen

import app.tickets.booking.BookingContract
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.mvi.ScreenEffectHandler
import railway.search.model.StationItemModel
import subscription.state.DateType
import subscription.state.SubscriptionAction
import java.util.Date

class RailwaySubscriptionsActionHandler(
  private val scope: CoroutineScope,
  private val screen: RailwaySubscriptionsScreenViewModel,
  private val delegates: Map<Class<*>, ScreenEffectHandler<BookingContract, RailwaySubscriptionsAction>>
) : BookingContract.BookingListener {

  override fun onInputSelected(dataKey: DateType) {
    dispatchAction(RailwaySubscriptionsAction.SelectInput(dataKey))
  }

  override fun showStatus(
    title: String,
    description: String
  ) {
    // The description is dropped, so only the title reaches the snack bar action, which keeps its
    // default type.
    dispatchAction(RailwaySubscriptionsAction.ShowSnackBar(title))
  }

  override fun onOpenChanged(
    isDeparture: Boolean,
    station: StationItemModel
  ) {
    dispatchAction(RailwaySubscriptionsAction.SelectStationItem(isDeparture, station))
  }

  override fun onTabChanged(tab: SubscriptionAction) {
    dispatchAction(RailwaySubscriptionsAction.SelectTab(tab))
  }

  override fun onProceed() {
    dispatchAction(RailwaySubscriptionsAction.Subscribe)
  }

  override fun onDateSelected(
    dataKey: DateType,
    value: String,
    date: Date
  ) {
    dispatchAction(RailwaySubscriptionsAction.UpdateInput(dataKey, value, date))
  }

  override fun onDatePickerDismissed() {
    dispatchAction(RailwaySubscriptionsAction.GetSubscriptions)
  }

  override fun onSubscriptionIdChanged(subscriptionId: String) {
    dispatchAction(RailwaySubscriptionsAction.Unsubscribe(subscriptionId))
  }

  override fun onStatusChanged(subscriptionId: String, force: Boolean) {
    // The arguments are reordered here to match CheckTickets, which takes force first.
    dispatchAction(RailwaySubscriptionsAction.CheckTickets(force, subscriptionId))
  }

  fun dispatchAction(action: RailwaySubscriptionsAction) {
    // If several keys share the action's class name, only the first one found handles it. With no
    // match, nothing runs beyond the log line.
    val effect = delegates.filter { it.key.name == action::class.java.name }.values.firstOrNull()
    if (effect != null) {
      Timber.i("Delegate $action handled by ${effect::class.java.simpleName}")
      effect.handle(scope, screen, action)
    } else {
      Timber.wtf("Delegate $action not handled")
    }
  }

    interface Factory {
    fun create(
      scope: CoroutineScope,
      screen: RailwaySubscriptionsScreenViewModel,
    ) : RailwaySubscriptionsActionHandler
  }
}
