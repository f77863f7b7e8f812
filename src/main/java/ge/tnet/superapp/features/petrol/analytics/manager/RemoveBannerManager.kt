/*
 * Intercepts dispatched actions to handle banner removal. A ManageBanner action is swallowed, its
 * banner id is saved to preferences, and a DisplayBanner action is dispatched in its place.
 */
package ge.tnet.superapp.features.petrol.analytics.manager

import app.ui.action2.Action
import app.ui.action2.ActionDispatcher
import app.ui.action2.ActionDispatcherInterceptor
import app.petrol.actions.PetrolAction
import preferences.AppPreferences

class RemoveBannerManager(
    private val appPreferences: AppPreferences,
    private val actionDispatcher: ActionDispatcher
) : ActionDispatcherInterceptor {
    /**
     * Because registration happens in the constructor, every instance starts intercepting actions
     * as soon as it is created.
     */
    init {
        actionDispatcher.addInterceptor(this)
    }

    override val actionDispatcherInterceptorId: String
        get() = "RemoveBannerManager"

    // Consumes the banner action, stores its id and dispatches the resulting banner visibility.
    override fun onAction(action: Action): Action? {
        return when (action) {
            is PetrolAction.ManageBanner -> {
                val bannerId = action.bannerId
                appPreferences.saveRemovedBannerId(bannerId)

                actionDispatcher.dispatch(
                    PetrolAction.DisplayBanner(bannerId != appPreferences.getRemovedBannerId())
                )
                // Returning null stops the ManageBanner action; any other action is returned
                // unchanged so it continues.
                null
            }
            else -> action
        }
    }
}
