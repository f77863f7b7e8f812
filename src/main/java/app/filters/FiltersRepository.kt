/*
 * Loads the filter screen layout, and the result count for a set of selected filters, from
 * FilterApi. getCount joins the selected values with commas, sending null instead of an empty
 * string, and wraps the count or a failure in a single-value Flow. getFilters turns each API
 * section into a FilterGroupSection built from that section's first group, mapping its items and
 * its optional detail groups into FiltersItem lists. Both methods treat a non-successful response
 * or a missing body as a failure carrying the error body text or "Unknown".
 */
package app.filters

import app.api.FilterApi
import app.filter.convert.toFiltersItemType
import app.filter.convert.toItemFieldType
import app.filter.convert.toShortcutAffectField
import ge.tnet.superapp.features.filter.common.model.FilterGroup
import ge.tnet.superapp.features.filter.common.model.FilterGroupSection
import ge.tnet.superapp.features.filter.common.model.FiltersData
import ge.tnet.superapp.features.filter.common.model.FiltersItem
import ge.tnet.superapp.features.filter.common.model.FiltersItemType
import ge.tnet.superapp.features.filter.common.model.ItemFieldType
import ge.tnet.superapp.features.filter.common.model.ShortcutsAffects
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class FiltersRepository constructor(
    val api: FilterApi
) {
    suspend fun getCount(type: String?, module: String?, extra: String?, list: List<String>): Flow<Result<Int>> {
        // For example, ["a","b"] becomes "a,b"; an empty list joins to "", and ifEmpty turns that
        // into null.
        val filters: String? = list.joinToString(",", transform = StringIdentityTransform).ifEmpty { null }

        val response = api.getFilteredCount(type, filters, module, extra)
        // A missing body, missing data or missing count all leave count null, so a successful
        // response without a count still yields a failure.
        val count = when {
            response.isSuccessful -> response.body()?.data
            else -> null
        }?.count
        return if (count != null) {
            flowOf(Result.success(count))
        } else {
            flowOf(Result.failure(Throwable(response.errorBody()?.toString() ?: "Unknown")))
        }
    }

    suspend fun getFilters(type: String): Result<FiltersData> {
        val response = api.getFilters(type)
        val filtersData = when {
            response.isSuccessful -> response.body()?.data
            else -> null
        }?.let { data ->
            FiltersData(
                data.has_filters,
                data.items.map { section ->
                    // Each section is described by its first group
                    val group = section.items.first()
                    // first() above throws on a section with no groups, and this method does not
                    // catch that exception.
                    val itemsType = group.details?.items_type
                    val detailGroups = group.details?.items?.map { detailGroup ->
                        val title = detailGroup.title
                        val id = detailGroup.id
                        // All detail groups share the group's details items_type; without one they
                        // default to PILL.
                        val groupType = itemsType?.toFiltersItemType() ?: FiltersItemType.PILL
                        // Detail items record the outer group's id, not detailGroup.id, as their
                        // owning id.
                        val groupItems = detailGroup.items.map { item ->
                            FiltersItem(
                                item.id,
                                item.value ?: "",
                                item.title,
                                item.field?.toItemFieldType() ?: ItemFieldType.PROPERTIES,
                                item.is_selected == true,
                                item.affects?.map { affect ->
                                    ShortcutsAffects(affect.field.toShortcutAffectField(), affect.value)
                                },
                                group.id
                            )
                        }
                        FilterGroup(id, title, groupType, groupItems)
                    }
                    val items = group.items.map { item ->
                        FiltersItem(
                            item.id,
                            item.value ?: "",
                            item.title,
                            item.field?.toItemFieldType() ?: ItemFieldType.PROPERTIES,
                            item.is_selected == true,
                            item.affects?.map { affect ->
                                ShortcutsAffects(affect.field.toShortcutAffectField(), affect.value)
                            },
                            group.id
                        )
                    }
                    // The final argument counts only top-level items with isSelected true, so
                    // selections inside detail groups are not included. should_refresh defaults to
                    // false when absent.
                    FilterGroupSection(
                        group.id,
                        group.title,
                        section.should_refresh ?: false,
                        group.items_type.toFiltersItemType(),
                        items,
                        detailGroups ?: emptyList(),
                        items.count { it.isSelected }
                    )
                }
            )
        }
        return if (filtersData != null) {
            Result.success(filtersData)
        } else {
            Result.failure(Throwable(response.errorBody()?.toString() ?: "Unknown"))
        }
    }
}
