/*
 * Function object that cancels the wrapped Retrofit call, ignoring its throwable argument.
 */
package ixrarex

import retrofit2.Call

class CancelCallOnDispose(val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(p0: Throwable?) {
        this.call.cancel()
    }
}
