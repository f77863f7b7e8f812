/*
 * Password-change error pinned to the password_confirmation field, with its message read from
 * string resources at construction.
 */
package ge.tnet.superapp.features.settings.api.models.changePassword.exceptions

import android.content.Context
import ge.tnet.superapp.R
import ge.tnet.superapp.core.data.models.ResponseError

class PasswordsDoNotMatchPasswordException(private val context: Context) : ChangePasswordException(
  ResponseError.ErrorField.password_confirmation,
  context.getString(R.string.error_password_do_not_match)
)
