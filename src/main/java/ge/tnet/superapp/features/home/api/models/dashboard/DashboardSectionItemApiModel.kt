/*
 * Describes one dashboard section item as read from the API through Moshi. Every property is
 * nullable and defaults to null. A key that is missing from the JSON leaves its field null instead
 * of causing an error. The nested price, installment, image, link, badge and theme types carry the
 * richer parts of the item.
 */
package ge.tnet.superapp.features.home.api.models.dashboard

import ge.tnet.superapp.core.api.model.link.LinkAPIModel
import ge.tnet.superapp.core.api.model.promoBadge.PromoBadgeAPIModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
public data class DashboardSectionItemApiModel(
  public val id: String? = null,
  public val title: String? = null,
  public val price: DashboardSectionItemPriceApiModel? = null,
  public val location: String? = null,
  public val installment: DashboardSectionItemInstallmentApiModel? = null,
  public val description: String? = null,
  public val icon: String? = null,
  public val badges: List<PromoBadgeAPIModel>? = null,
  public val images: List<DashboardSectionItemImageApiModel>? = null,
  @Json(name = "background_color")
  public val backgroundColor: String? = null,
  public val destination: DashboardSectionItemDestinationAPIEnum? = null,
  public val type: DashboardSectionItemTypeAPIEnum? = null,
  @Json(name = "image")
  public val image: DashboardSectionItemImageApiModel? = null,
  public val link: LinkAPIModel? = null,
  @Json(name = "text_colors")
  public val textColors: List<ThemeAPIModel>? = null,
  @Json(name = "background_colors")
  public val backgroundColors: List<ThemeAPIModel>? = null,
)
