/*
 * Connects a Retrofit callback to a suspended coroutine that expects a non-null body. A successful
 * response with a body resumes the coroutine with that body. A successful response without a body,
 * a non-2xx status or a transport failure resumes it with an exception instead.
 */
package ixrarex

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class NullBodyAwareCallback(continuation: CancellableContinuation<Any>) : Callback<Any> {
    val continuation: CancellableContinuation<Any> = continuation
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                val request = call.request()
                val tagValue = request.tag(Invocation::class.java)
                // The request's Invocation tag supplies the interface method named in the error
                // message; without that tag, a bare KotlinNullPointerException is thrown out of
                // onResponse rather than resumed into the coroutine.
                val method = tagValue?.method() ?: throw KotlinNullPointerException()
                val declaringClassName = method.declaringClass.name
                val methodName = method.name
                val message = "Response from $declaringClassName.$methodName was null but response body type was declared as non-null"
                val exception = KotlinNullPointerException(message)
                continuation.resumeWith(Result.failure(exception))
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }
}
