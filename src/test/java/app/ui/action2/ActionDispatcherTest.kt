/*
 * Runs actions through one ActionDispatcher and logs each interceptor call as "name:id" in the
 * shared seen list, so a single list check fixes the whole order. Interceptors added with
 * addInterceptor run first, in the order they were added. Each one passes the action on, passes on
 * a replacement, or returns null to stop it. Interceptors registered under a key get only what
 * comes through.
 */
package app.ui.action2

import org.junit.Assert.assertEquals
import org.junit.Test

class ActionDispatcherTest {

    private val seen = mutableListOf<String>()

    /**
     * The interceptor's id is its name, and the default lambda passes the action on unchanged.
     */
    private fun interceptor(name: String, onAction: (Action) -> Action? = { it }) = object : ActionDispatcherInterceptor {
        override val actionDispatcherInterceptorId = name
        override fun onAction(action: Action): Action? {
            seen += "$name:${action.id}"
            return onAction(action)
        }
    }

    private val dispatcher = ActionDispatcher()

    @Test
    fun interceptorsRunInOrderBeforeHandlersAndCanSwapOrConsume() {
        // "vm" is registered before the others are added, yet it logs after them. For "consume" it
        // never logs, because snack's null ends the dispatch.
        dispatcher.register(interceptor("vm"))
        dispatcher.addInterceptor(interceptor("nav") { if (it.id == "swap") IdentifiedAction("swapped") else it })
        dispatcher.addInterceptor(interceptor("snack") { if (it.id == "consume") null else it })

        dispatcher.dispatch(IdentifiedAction("swap"))
        dispatcher.dispatch(IdentifiedAction("consume"))

        assertEquals(
            listOf("nav:swap", "snack:swapped", "vm:swapped", "nav:consume", "snack:consume"),
            seen
        )
    }

    @Test
    fun registrationIsKeyedAndRemovable() {
        val first = interceptor("Model")
        dispatcher.register(first)
        // This has the same id as first and replaces it. Its null answer to "a" is why "other"
        // logs nothing for "a".
        dispatcher.register(interceptor("Model") { null })
        dispatcher.register(key = "Other", processor = interceptor("other"))
        dispatcher.dispatch(IdentifiedAction("a"))
        assertEquals(listOf("Model:a"), seen)

        dispatcher.unregister(interceptorId = "Model")
        val nav = interceptor("nav")
        dispatcher.addInterceptor(nav)
        // Adding the same interceptor twice still logs once for "b".
        dispatcher.addInterceptor(nav)
        dispatcher.dispatch(IdentifiedAction("b"))
        dispatcher.removeInterceptor("nav")
        dispatcher.dispatch(IdentifiedAction("c"))
        assertEquals(listOf("Model:a", "nav:b", "other:b", "other:c"), seen)
    }
}
