/*
 * Exception pairing an optional message with the ResponseError.ErrorField it concerns.
 */
package app.data.errors

import ge.tnet.superapp.core.data.models.ResponseError

class FieldErrorException(val field: ResponseError.ErrorField, override val message: String?) : Exception(message)
