/*
 * Describes a promo badge with a required id plus an optional icon, display name and theme lists
 * for text and background colors, read from snake_case JSON keys.
 */
package ge.tnet.superapp.core.api.model.promoBadge

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ge.tnet.superapp.core.api.model.image.ImageModel
import ge.tnet.superapp.core.api.model.theme.ThemeAPIModel

/**
 * Each optional field that is omitted defaults to null.
 */
@JsonClass(generateAdapter = true)
data class PromoBadgeWithThemeAPIModel(
  /**
   * Promo badge id
   */
  val id: String,
  val icon: ImageModel? = null,
  @param:Json(name = "display_name")
  val displayName: String? = null,
  /**
   * ThemeAPIModel list for text colors
   */
  @param:Json(name = "text_colors")
  val textColors: List<ThemeAPIModel>? = null,
  /**
   * ThemeAPIModel list for background colors
   */
  @param:Json(name = "background_colors")
  val backgroundColors: List<ThemeAPIModel>? = null
)
