/*
 * When invoked with any throwable or null, cancels the held Retrofit call.
 */
package ixrarex

import retrofit2.Call

class CancelCallOnFailure(val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(p0: Throwable?) {
        this.call.cancel()
    }
}
