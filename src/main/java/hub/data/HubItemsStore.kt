/*
 * Contract for hub items. Cached reads are synchronous, while loading and saving suspend, and
 * every result is wrapped in Result.
 */
package hub.data

import ge.tnet.superapp.features.hub.presentation.models.HubItemStateModel

interface HubItemsStore {
    fun getCachedItems(): Result<List<HubItemStateModel>>
    suspend fun loadItems(): Result<List<HubItemStateModel>>
    suspend fun saveItems(items: List<String>): Result<Any>
}
