/*
 * Intercepts dispatched actions and opens the URL of a consent-link event in a custom tab. It
 * returns null for that event and returns every other action unchanged.
 */
package ge.tnet.superapp.features.consent.ui

import app.ui.action2.Action
import app.ui.action2.ActionDispatcherInterceptor
import android.content.Context
import consent.event.ConsentEvent
import java.util.UUID
import app.navigation.compose.ExternalLinkLauncher

class ConsentActionInterceptor(
    private val context: Context,
) : ActionDispatcherInterceptor {

    /**
     * Each instance draws a new random id when it is built.
     */
    override val actionDispatcherInterceptorId: String = UUID.randomUUID().toString()

    override fun onAction(action: Action): Action? {

        when {

            action is ConsentEvent.OpenConsentUrl -> {
                ExternalLinkLauncher.openInCustomTab(context = context, url = action.url)
                return null
            }

        }

        return action

    }

}
