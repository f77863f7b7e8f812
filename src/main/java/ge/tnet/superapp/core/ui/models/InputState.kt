/*
 * Describes an input field as plain text or as a password, each with its text, an enabled flag and
 * an optional error message.
 */
package ge.tnet.superapp.core.ui.models

import ge.tnet.superapp.core.data.models.ResponseError

sealed class InputState(
    open val text: String,
    open val enabled: Boolean,
    open val errorMessage: String? = null,
    open val field: ResponseError.ErrorField? = null
) {
    /**
     * Text never sets field, so it keeps the base default of null.
     */
    data class Text(
        override val text: String = "",
        override val enabled: Boolean = true,
        override val errorMessage: String? = null
    ) : InputState(text, enabled, errorMessage)

    /**
     * Password adds a visibility toggle and an isError flag that is kept apart from errorMessage.
     */
    data class Password(
        override val text: String = "",
        override val enabled: Boolean = true,
        override val errorMessage: String? = null,
        override val field: ResponseError.ErrorField? = null,
        val passwordVisible: Boolean = false,
        val isError: Boolean = false
    ) : InputState(text, enabled, errorMessage)
}
