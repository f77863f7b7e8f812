/*
 * Holds company row models that share an id, a type, a title and an image through a sealed base,
 * so a `when` over them has exactly two cases to cover.
 */
package ge.tnet.superapp.features.currency.analytics.presentation.comparison.models

import ge.tnet.superapp.core.api.model.image.ImageModel

/**
 * The base properties are open so each data class overrides them, which puts them in its equals,
 * hashCode and copy.
 */
internal sealed class DashboardCompanyItemStateModel(
    open val id: String,
    open val type: DashboardCompanyType,
    open val title: String,
    open val image: ImageModel,
) {
    /**
     * Variant carrying buy and sell figures.
     */
    data class DashboardCompanyStateModel(
        override val id: String,
        override val type: DashboardCompanyType,
        override val title: String,
        override val image: ImageModel,
        val buy: Double,
        val sell: Double
    ) : DashboardCompanyItemStateModel(
        id = id,
        type = type,
        title = title,
        image = image
    )

    /**
     * Variant carrying a notification flag, a change value and a currency value.
     */
    data class DashboardMainCompanyStateModel(
        override val id: String,
        override val type: DashboardCompanyType,
        override val title: String,
        override val image: ImageModel,
        val isNotificationActive: Boolean,
        val change: Double,
        val currency: Double
    ) : DashboardCompanyItemStateModel(
        id = id,
        type = type,
        title = title,
        image = image
    )
}
