/*
 * Declares one suspend lookup of paged filter details, wrapped in a Result.
 */
package app.filters

import ge.tnet.superapp.features.filter.common.model.FilterDetailsStateModel

interface FilterDetailsRepository {
    suspend fun getFilterDetails(type: String, id: String, module: String?, extra: String?, page: Int, perPage: Int): Result<FilterDetailsStateModel>
}
