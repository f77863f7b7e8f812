/*
 * Fetches pages one key at a time: loadNextItems calls onStart, passes the current key to loader,
 * then either reports the failure to onError or advances the key with nextKey and reports the
 * items to onSuccess.
 */
package app.paginator

class DefaultPaginator<Key, Item>(
    private val initialKey: Key,
    private val onStart: () -> Unit,
    private val loader: suspend (currentKey: Key) -> Result<List<Item>>,
    private val nextKey: suspend (List<Item>) -> Key,
    private val onError: suspend (Throwable) -> Unit,
    private val onSuccess: suspend (items: List<Item>, newKey: Key) -> Unit
) {
    private var isLoading = false
    private var currentKey = initialKey
    suspend fun loadNextItems() {
        // Drops a call that arrives while an earlier load is still suspended.
        if (isLoading) return
        isLoading = true
        onStart()
        val newItems: Result<List<Item>> = loader(currentKey)
        isLoading = false
        val error = newItems.exceptionOrNull()
        if (error != null) {
            // The key is left unchanged, so the next call retries the same key.
            onError(error)
            return
        }
        currentKey = nextKey(newItems.getOrThrow())
        onSuccess(newItems.getOrThrow(), currentKey)
    }
}
