/*
 * Calls a() on the held state during run, but only when shouldCollapse is true.
 */
package app.navigation4

class ScreenContainerCollapseLambda(private val shouldCollapse: Boolean, private val state: l1.p_2) {
    suspend fun run() {
        if (shouldCollapse) {
            state.a()
        }
    }
}
