/*
 * Turns VehicleCheckListener callbacks from the screen into MelveViaAction values and routes each
 * one to a handler chosen by the action's class. A handler receives the coroutine scope, the
 * screen contract and the action, so any work it starts runs in the scope supplied at creation.
 * Instances come from Factory, which the view model calls lazily, passing its own scope and
 * itself.
 */
package ge.tnet.superapp.features.technical.inspection.codegen

import com.google.common.collect.ImmutableMap
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import app.mvi.ScreenEffectHandler
import app.vehicle.check.VehicleCheckContract

class MelveViaActionDispatcher(
    scope: CoroutineScope,
    screen: MelveViaScreenViewModel,
    delegates: ImmutableMap<Class<*>, ScreenEffectHandler<VehicleCheckContract, MelveViaAction>>
) : VehicleCheckContract.VehicleCheckListener {

    private val scope: CoroutineScope = scope
    private val screen: VehicleCheckContract = screen
    private val delegates: Map<Class<*>, ScreenEffectHandler<VehicleCheckContract, MelveViaAction>> = delegates

    fun interface Factory {
        fun create(
            scope: CoroutineScope,
            screen: MelveViaScreenViewModel
        ): MelveViaActionDispatcher
    }

    /**
     * onCheck sends SetNotification, onClear sends GetMelveViaStatus and onDismiss sends
     * ClickOnBanner.
     */
    override fun onCheck() {

        this.dispatchAction(MelveViaAction.SetNotification)
    }

    override fun onClear() {

        this.dispatchAction(MelveViaAction.GetMelveViaStatus)
    }

    override fun onBannerAction(
        title: String,
        type: String
    ) {

        this.dispatchAction(MelveViaAction.ShowSnackBar(title, type))
    }

    override fun onVehicleNumberInput(vehicleNumber: String) {

        this.dispatchAction(MelveViaAction.ChangeVehicleNumber(vehicleNumber))
    }

    // Hands the action to the delegate registered for its exact class, if any
    fun dispatchAction(action: MelveViaAction) {
        val matchedDelegates = linkedMapOf<
            Class<*>,
            ScreenEffectHandler<VehicleCheckContract, MelveViaAction>
        >()

        // Matching compares class names, and only the action's exact class counts. A handler
        // registered under a supertype such as MelveViaAction never matches.
        val actionClassName = action::class.java.name
        // Instead of a keyed get, the loop visits every entry in the map's iteration order, so
        // each dispatch costs one full pass over the delegates.
        for ((cls, handler) in delegates) {
            if (cls.name == actionClassName) {
                matchedDelegates[cls] = handler
            }
        }
        // If several entries share the class name, the earliest in iteration order wins; the
        // linked map keeps that order.
        val delegate = matchedDelegates.values.firstOrNull()
        if (delegate != null) {
            Timber.i("Delegate $action handled by ${delegate::class.java.simpleName}")
            delegate.handle(scope, screen, action)
        } else {
            // With no match the action is dropped after an assert-level log, and no exception
            // reaches the caller.
            Timber.wtf("Delegate $action not handled")
        }
    }

    override fun onDismiss() {

        this.dispatchAction(MelveViaAction.ClickOnBanner)
    }

}
