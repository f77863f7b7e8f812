/*
 * Action carrying a consent response: status, document version and optional data.
 */
package app.consent.action

import app.ui.action2.Action

data class ConsentRespondAction(val consentStatus: Int, val documentVersion: Int, val consentData: String?) : Action("ConsentRespondAction") {

  /**
   * Shorthand for status 0 with no consent data.
   */
  constructor(documentVersion: Int) : this(0, documentVersion, null)

}
