/*
 * Resumes the waiting coroutine with the raw Response whatever its status code, so callers must
 * check for HTTP errors themselves; only transport failures resume it with an exception.
 */
package ixrarex

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PassthroughCallback(val continuation: CancellableContinuation<Response<Any>>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resumeWith(Result.success(response))
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWith(Result.failure(t))
    }
}
