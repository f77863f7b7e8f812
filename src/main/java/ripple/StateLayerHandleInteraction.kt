/*
 * Passes 0f and the given animation spec to c.b, suspending until it returns.
 */
package ripple

import y.l_2

internal suspend fun StateLayer.handleInteraction(
    rippleAnimationSpec: l_2<Float>
) {
    c.b(0f, rippleAnimationSpec)
}
