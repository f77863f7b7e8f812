/*
 * Holds a list of promo badge models and renders them through PromoBadges when invoked in
 * composition; the list is passed on unchanged.
 */
package app.productdetails.ui

import androidx.compose.runtime.Composable
import ge.tnet.superapp.features.product.details.presentation.product.models.PromoBadgeModel
import ge.tnet.superapp.features.product.details.presentation.product.ui.PromoBadges

class PromoBadgesLambda(private val badges: List<PromoBadgeModel>) {
    @Composable
    operator fun invoke() {
        PromoBadges(
                badges = badges
            )
    }
}
