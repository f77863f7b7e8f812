/*
 * Fetches hub sections from the API, turns them into presentation state models and keeps the
 * mapped list in a local cache. loadItems fetches and maps the sections, saves them to the cache
 * and returns them. getCachedItems reads that cache back. saveItems first rewrites the cache into
 * the requested id order, then sends the same order to the server. Each public method catches
 * exceptions and returns them as a failed Result instead of throwing.
 */
package hub.data

import app.errors4.AppException
import app.events3.ApiClient
import app.hub.cache.HubSectionsRepository
import app.error.ErrorMapper
import app.hub.mapping.toHubParameterState
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import ge.tnet.superapp.core.api.model.link.LinkAPIType
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel
import ge.tnet.superapp.core.data.models.BaseResponse
import ge.tnet.superapp.features.hub.api.models.HubBadgeAPIModel
import ge.tnet.superapp.features.hub.api.models.HubDestinationAPIType
import ge.tnet.superapp.features.hub.api.models.HubItemAPIModel
import ge.tnet.superapp.features.hub.api.models.HubItemsSortIndexRequestBody
import ge.tnet.superapp.features.hub.api.models.HubSubItemsAPIModel
import ge.tnet.superapp.features.hub.presentation.models.HubBadgeStateModel
import ge.tnet.superapp.features.hub.presentation.models.HubDestinationType
import ge.tnet.superapp.features.hub.presentation.models.HubIconStateModel
import ge.tnet.superapp.features.hub.presentation.models.HubItemStateModel
import ge.tnet.superapp.features.hub.presentation.models.HubNavigationLinkStateEnum
import ge.tnet.superapp.features.hub.presentation.models.HubSubItemLinkStateModel
import ge.tnet.superapp.features.hub.presentation.models.HubSubItemsStateModel
import java.io.FileNotFoundException

class HubRepositoryImpl(
    private val api: ApiClient,
    private val errorMapper: ErrorMapper,
    private val hubSectionsCache: HubSectionsRepository
) : HubItemsStore {


    override suspend fun loadItems(): Result<List<HubItemStateModel>> {

        // Conversion only, with no I/O. Every color list goes through toHubParameterState, and
        // badges and links stay null when the API value is null.
        val mapItems: (List<HubItemAPIModel>) -> List<HubItemStateModel> =
            { data: List<HubItemAPIModel> ->
                data.map { item ->
                    HubItemStateModel(
                        id = item.id,
                        icon = HubIconStateModel(
                            url = item.icon.url,
                            backgroundColors = item.icon.backgroundColors.map { color: ThemeAPIModel ->
                                color.toHubParameterState()
                            },
                        ),
                        displayName = item.displayName,
                        description = item.description,
                        items = item.items.map { nestedItem: HubSubItemsAPIModel ->
                            when (nestedItem.destination) {
                                // This `when` is used as an expression, so it compiles only
                                // because its branches cover every destination value. Each mapped
                                // sub-item therefore gets the DEEP_LINK destination.
                                HubDestinationAPIType.DEEP_LINK -> HubSubItemsStateModel(
                                    id = nestedItem.id,
                                    title = nestedItem.title,
                                    destination = HubDestinationType.DEEP_LINK,
                                    type = when (nestedItem.type) {
                                        // The sub-item type is mapped from its own field,
                                        // separately from the destination, even though both use
                                        // the same enum.
                                        HubDestinationAPIType.DEEP_LINK -> HubDestinationType.DEEP_LINK
                                    },
                                    link = nestedItem.link?.let { link: LinkAPIModel ->
                                        HubSubItemLinkStateModel(
                                            target = when (link.target) {
                                                // Link targets map one-to-one. A new LinkAPIType
                                                // value would fail to compile here until a branch is
                                                // added.
                                                LinkAPIType.DEEP -> HubNavigationLinkStateEnum.DEEP
                                                LinkAPIType.BLANK -> HubNavigationLinkStateEnum.BLANK
                                                LinkAPIType.DYNAMIC -> HubNavigationLinkStateEnum.DYNAMIC
                                            },
                                            link = link.url
                                        )
                                    },
                                    badge = nestedItem.badge?.let { badge: HubBadgeAPIModel ->
                                        HubBadgeStateModel(
                                            id = badge.id,
                                            displayName = badge.displayName,
                                            icon = badge.icon,
                                            textColors = badge.textColors.map { color: ThemeAPIModel ->
                                                color.toHubParameterState()
                                            },
                                            backgroundColors = badge.backgroundColors.map { color: ThemeAPIModel ->
                                                color.toHubParameterState()
                                            }
                                        )
                                    },
                                    textColors = nestedItem.textColors.map { color: ThemeAPIModel ->
                                        color.toHubParameterState()
                                    },
                                    backgroundColors = nestedItem.backgroundColors.map { color: ThemeAPIModel ->
                                        color.toHubParameterState()
                                    },
                                    iconColors = nestedItem.iconColors.map { color: ThemeAPIModel ->
                                        color.toHubParameterState()
                                    }
                                )
                            }
                        },
                        badge = item.badge?.let { badge: HubBadgeAPIModel ->
                            HubBadgeStateModel(
                                id = badge.id,
                                displayName = badge.displayName,
                                icon = badge.icon,
                                textColors = badge.textColors.map { color: ThemeAPIModel ->
                                    color.toHubParameterState()
                                },
                                backgroundColors = badge.backgroundColors.map { color: ThemeAPIModel ->
                                    color.toHubParameterState()
                                }
                            )
                        }
                    )
                }
            }

        return try {
            val response = api.hubApi.getHubSections()
            if (response.isSuccessful) {
                // A null body or a body that is not a BaseResponse makes `!!` throw, and the catch
                // below turns that into a failure. The List cast does not check element types, so
                // wrong elements only fail later inside mapItems.
                val sections = (response.body()!! as? BaseResponse<*>)!!.data as List<HubItemAPIModel>
                // The returned list comes from a second mapItems call, so it is a different list
                // instance from the one saved, though its contents are equal.
                hubSectionsCache.save(mapItems(sections))
                Result.success(mapItems(sections))
            } else {
                // For a non-2xx response, the raw error body text, or "Unknown" when there is
                // none, becomes the message. This path does not go through errorMapper.
                Result.failure(AppException.MessageException(response.errorBody()?.string() ?: "Unknown"))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * When load() returns null, `!!` throws, so an empty cache gives a failure rather than a
     * success with an empty list.
     */
    override fun getCachedItems(): Result<List<HubItemStateModel>> = try {
        Result.success(hubSectionsCache.load()!!)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun saveItems(idsList: List<String>): Result<Any> {
        return try {
            // The cache is reordered before the request is sent, so the local order changes even
            // when the network call fails or throws.
            filterCachedItems(idsList)
            val response = api.hubApi.sortHubItems(HubItemsSortIndexRequestBody(sections = idsList))
            if (response.isSuccessful) {
                val body = (response.body()!! as? BaseResponse<*>)!!
                // A null data field cannot be cast to non-null Any, so it throws and ends up as a
                // failure through the catch.
                Result.success(body.data as Any)
            } else {
                val error = response.errorBody()
                // Uses the HTTP status code together with the error body text, or "Unknown", so
                // errorMapper can choose the exception, with MessageException passed as the class
                // to use.
                val mapped = errorMapper.toException(
                    response.code(),
                    error?.string() ?: "Unknown",
                    AppException.MessageException::class
                )
                Result.failure(mapped)
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Reorders the cached items by the given ids, dropping ids that are not cached.
    @Throws(FileNotFoundException::class)
    fun filterCachedItems(idsList: List<String>) {
        // With nothing cached, the method does nothing, so saveItems still sends the request.
        val cachedItems = hubSectionsCache.load() ?: return
        // Example: cached [a, b, c] with ids [c, x, a] gives [c, a]. The unknown x is skipped, and
        // b is dropped because it is not listed. A repeated id adds the same item twice. Each id
        // scans the whole cached list.
        val filteredItems = idsList.mapNotNull { id ->
            cachedItems.find { item -> item.id == id }
        }
        // Overwrites the whole cache with the filtered, reordered list, so getCachedItems then
        // returns only these items in this order.
        hubSectionsCache.save(filteredItems)
    }
}
