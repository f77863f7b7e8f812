/*
 * Holds one home-screen menu entry read from JSON, where id, title and badges are required and
 * destination, type, image and link may be null.
 */
package ge.tnet.superapp.features.home.api.models.menu

import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardSectionDestinationType
import ge.tnet.superapp.core.navigation.models.dashboard.DashboardSectionItemType

import com.squareup.moshi.JsonClass

/**
 * Moshi resolves this type through MenuModelJsonAdapter instead of reflection.
 */
@JsonClass(generateAdapter = true)
data class MenuModel(
    val id: String,
    val title: String,
    val destination: DashboardSectionDestinationType?,
    val badges: List<PromoBadgeAPIModel>,
    val type: DashboardSectionItemType?,
    val image: ImageModel?,
    val link: LinkAPIModel?
)
