/*
 * Exception tied to one response error field, carrying a message meant for display.
 */
package ge.tnet.superapp.features.settings.api.models.changePassword.exceptions

import ge.tnet.superapp.core.data.models.ResponseError

open class ChangePasswordException(
  val field: ResponseError.ErrorField,
  override val message: String
) : Exception()
