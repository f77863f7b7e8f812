// ContinuationImpl and DebugMetadata are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package auth.repository.continuation

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/** Resumes a suspended resetPassword call on the repository. */
@DebugMetadata(
    className = "ge.tnet.superapp.features.auth.repository.AuthRepositoryImpl",
    sourceFile = "AuthRepositoryImpl.kt",
    lineNumbers = [345],
    methodName = "resetPassword-yxL6bBk")
/**
 * Resumes resetPassword after it suspends. invokeSuspend stores the incoming result's value in the
 * result field and sets the sign bit of label. It then calls repository.resetPassword again,
 * passing null for all four arguments and this object as the continuation. If that call suspends
 * again, the COROUTINE_SUSPENDED marker is returned unchanged; otherwise the returned value is
 * wrapped in Result.success.
 */
class ResetPasswordContinuation(val repository: AuthRepositoryImpl, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var repositoryRef: AuthRepositoryImpl? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val serializable =
            repository.resetPassword(null, null, null, null, this)
        if (serializable === COROUTINE_SUSPENDED) {
            return serializable
        }

        return Result.success(serializable)
    }
}
