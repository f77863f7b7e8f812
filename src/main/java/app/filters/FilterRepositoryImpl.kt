/*
 * Fetches paged filter details through the shared API provider and maps them into the state model.
 * getFilterDetails casts the provider's api to FilterApi, calls it, unwraps the BaseResponse body,
 * and hands its data to FilterDetailsMapper. The mapper converts the item type and copies nested
 * items and sub-items field by field. Every outcome comes back as a Result: HTTP errors carry the
 * error body text, and thrown exceptions, including failed casts, become failures.
 */
package app.filters

import app.api.FilterApi
import app.provider.ApiProvider
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.filter.api.models.filterDetails.FilterAPIModel
import ge.tnet.superapp.features.filter.api.models.filterDetails.FilterDetailsAPIEnum
import ge.tnet.superapp.features.filter.common.model.FilterDetailsItemStateModel
import ge.tnet.superapp.features.filter.common.model.FilterDetailsStateModel
import ge.tnet.superapp.features.filter.common.model.FilterDetailsSubItemStateModel
import ge.tnet.superapp.features.filter.common.model.FilterDetailsType

internal class FilterRepositoryImpl(
    private val apiProvider: ApiProvider
) : FilterDetailsRepository {

    override suspend fun getFilterDetails(
        type: String, id: String, module: String?, extra: String?, page: Int, perPage: Int
    ): Result<FilterDetailsStateModel> {
        return try {
            val response = (apiProvider.api as FilterApi).getFilterDetails(type, id, module, extra, page, perPage)
            if (response.isSuccessful) {
                val body = response.body()!!
                // If the body is not a BaseResponse, the safe cast yields null and !! throws; data
                // of another type fails the cast. Both cases end in the catch below as a failure.
                val data = (body as? BaseResponse<*>)!!.data as FilterAPIModel
                Result.success(FilterDetailsMapper(data))
            } else {
                // The error body is read as a string; with no error body the message is "Unknown".
                Result.failure(Exception(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    object FilterDetailsMapper : (FilterAPIModel) -> FilterDetailsStateModel {
        override fun invoke(api: FilterAPIModel): FilterDetailsStateModel = FilterDetailsStateModel(
            itemsType = when (api.items.itemsType) {
                FilterDetailsAPIEnum.RADIO -> FilterDetailsType.RADIO
                FilterDetailsAPIEnum.CHECKBOX -> FilterDetailsType.CHECKBOX
                FilterDetailsAPIEnum.PILL -> FilterDetailsType.PILL
            },
            items = api.items.items.map { item ->
                FilterDetailsItemStateModel(
                    id = item.id,
                    title = item.title,
                    items = item.items.map { subItem ->
                        FilterDetailsSubItemStateModel(
                            subItem.id,
                            subItem.type,
                            subItem.title,
                            subItem.value,
                            subItem.isSelected
                        )
                    }
                )
            }
        )
    }
}
