/*
 * Declares a receiver for request and event pairs, with a shared default instance.
 */
package app.network.body

import com.google.android.gms.internal.measurement.DefaultEventSink

interface EventSink {
    fun dispatch(request: Request, event: Event)

    companion object {
        val DEFAULT = DefaultEventSink()
    }
}
