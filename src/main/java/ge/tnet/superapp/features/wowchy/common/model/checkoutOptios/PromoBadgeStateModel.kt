/*
 * Promo badge state whose title, background colour and image all default to null, so any may be
 * absent.
 */
package ge.tnet.superapp.features.wowchy.common.model.checkoutOptios

import ge.tnet.superapp.core.api.model.image.ImageModel

data class PromoBadgeStateModel(
    val title: String? = null,
    val backgroundColor: String? = null,
    val image: ImageModel? = null
)
