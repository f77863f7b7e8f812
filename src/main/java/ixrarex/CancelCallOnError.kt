/*
 * Cancels the held Retrofit call on invocation; the throwable argument is ignored.
 */
package ixrarex

import retrofit2.Call

class CancelCallOnError(val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(p0: Throwable?) {
        this.call.cancel()
    }
}
