/*
 * Resumes a coroutine from a Retrofit callback with the body of a successful response, which may
 * be null here. An unsuccessful status becomes an HttpException, and a transport failure is passed
 * on unchanged.
 */
package ixrarex

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResponseCallback(continuation: CancellableContinuation<Any?>) : Callback<Any> {
    val continuation: CancellableContinuation<Any?> = continuation
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resumeWith(Result.success(response.body()))
        } else {
            continuation.resumeWith(Result.failure(HttpException(response)))
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }
}
