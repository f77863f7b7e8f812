/*
 * Wraps an ActionDispatcher in its own distinct type, which holds it as a public property.
 */
package accountselection

import app.ui.action2.ActionDispatcher

class SocialAuthActionDispatcher(
    val actionDispatcher: ActionDispatcher
)
