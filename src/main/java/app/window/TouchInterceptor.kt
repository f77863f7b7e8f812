/*
 * Chain step that handles a motion event or delegates onward through next.
 */
package app.window

import android.view.MotionEvent

internal interface TouchInterceptor {
    fun intercept(
        ev: MotionEvent,
        next: (MotionEvent) -> TouchResult
    ): TouchResult
}
