package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutine dispatchers the app's work runs on; tests pass their own. */
class AddressDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val default: CoroutineDispatcher = Dispatchers.Default,
    val main: CoroutineDispatcher = Dispatchers.Main,
) {
    val ioDispatcher: CoroutineDispatcher get() = io
    val dispatcher: CoroutineDispatcher get() = io
}
