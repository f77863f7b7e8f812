package banner

/**
 * Equality and hashing cover every field, so visibility alone distinguishes otherwise identical
 * banners.
 */
data class RemovableBannerComponentStateModel(
    val id: String,
    val isVisible: Boolean,
    val imageUrl: String,
    val displayPlaceholder: Boolean,
    val placeholderColor: String,
    val linkUrl: String,
    val target: BannerTarget,
)
