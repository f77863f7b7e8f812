/*
 * Models a dashboard section as one of three closed variants. Each subclass passes its own fixed
 * SectionType to the parent constructor and overrides id and displayName. As a result, sectionType
 * always matches the concrete class and is never read from input.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
sealed class SectionStateModel(
    val sectionType: SectionType,
    open val id: String,
    open val displayName: String
) {

    /**
     * The info variant always reports RAILWAY_INFO_SECTION and carries a required icon and a list
     * of items.
     */
    data class InfoSectionStateModel(
        override val id: String,
        override val displayName: String,
        val icon: InfoSectionIconStateModel,
        val items: List<SectionInfoItemStateModel>
    ) : SectionStateModel(SectionType.RAILWAY_INFO_SECTION, id, displayName)

    /**
     * The direct-link variant may have a null icon and points to exactly one destination.
     */
    data class DirectLinkSectionStateModel(
        override val id: String,
        override val displayName: String,
        val icon: DirectLinkIconStateModel?,
        val destination: DestinationType
    ) : SectionStateModel(SectionType.DIRECT_LINK, id, displayName)

    /**
     * The picker variant pairs a list of destinations with a single options model.
     */
    data class DestinationSectionStateModel(
        override val id: String,
        override val displayName: String,
        val destinations: List<SectionDestinationStateModel>,
        val options: SectionOptionsStateModel
    ) : SectionStateModel(SectionType.DESTINATION_PICKER, id, displayName)
}
