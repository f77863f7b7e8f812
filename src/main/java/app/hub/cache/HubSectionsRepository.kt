/*
 * Contract for storing and restoring the hub section list: load returns a nullable list and may
 * throw FileNotFoundException.
 */
package app.hub.cache

import ge.tnet.superapp.features.hub.presentation.models.HubItemStateModel
import java.io.FileNotFoundException

interface HubSectionsRepository {
    @Throws(FileNotFoundException::class)
    fun load(): List<HubItemStateModel>?
    fun save(hubSections: List<HubItemStateModel>)
}
