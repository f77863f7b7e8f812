/*
 * Turns a MelveViaStatusResponse into a MelveViaStatusStateModel, copying the inspection date, the
 * expiry flag and the notification flag unchanged. The optional banner is rebuilt as a
 * MelveViaBannerStateModel, with its link target converted from the API enum to the state enum.
 * The repository calls the object through invoke as a method reference.
 */
package melvevia.repository

import ge.tnet.superapp.core.api.model.link.LinkAPIType
import ge.tnet.superapp.features.technical.inspection.api.models.melveVia.MelveViaStatusResponse
import ge.tnet.superapp.features.technical.inspection.models.BannerLinkStateModel
import ge.tnet.superapp.features.technical.inspection.models.BannerLinkStateType
import ge.tnet.superapp.features.technical.inspection.models.MelveViaBannerStateModel
import ge.tnet.superapp.features.technical.inspection.models.MelveViaStatusStateModel

internal object MelveViaStatusMapper {
    /**
     * A missing banner in the response stays null in the model rather than failing the mapping.
     */
    operator fun invoke(response: MelveViaStatusResponse): MelveViaStatusStateModel = MelveViaStatusStateModel(
        inspectDate = response.inspectDate,
        isDateExpired = response.isDateExpired,
        banner = response.banner?.let { banner ->
            MelveViaBannerStateModel(
                id = banner.id,
                title = banner.title,
                link = BannerLinkStateModel(
                    target = banner.link.target.let {
                        // Used as an expression, this when must cover every LinkAPIType value, so
                        // a new constant there stops compilation until it gets a branch.
                        when (it) {
                            LinkAPIType.BLANK -> BannerLinkStateType.BLANK
                            LinkAPIType.DEEP -> BannerLinkStateType.DEEP
                            LinkAPIType.DYNAMIC -> BannerLinkStateType.DYNAMIC
                        }
                    },
                    url = banner.link.url,
                ),
                backgroundColor = banner.backgroundColor,
                image = banner.image,
            )
        },
        isNotificationActive = response.isNotificationActive,
    )
}
