/*
 * Wraps a ResponseError; its messages, comma-joined, become the exception message.
 */
package app.core.errors

import ge.tnet.superapp.core.data.models.ResponseError

class ResponseErrorException(
    val responseError: ResponseError
) : Exception(responseError.messages.joinToString())
