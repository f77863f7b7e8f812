package auth.errors

import ge.tnet.superapp.core.data.models.ResponseError

/**
 * Exception thrown when sign-in fails due to validation or other errors.
 *
 * @property field The field [ResponseError.ErrorField] related to the error.
 * @property message The error message describing the issue.
 * @property identifier The ID [String] associated with the error state.
 */
internal data class SignInException(
    val field: ResponseError.ErrorField,
    override val message: String,
    val identifier: String?
) : Exception(message)
