/*
 * Converts a currency comparison change model into a TalsaRen change model. The title is copied,
 * and each AffectType maps to the NotificationType of the same name. The object exposes the same
 * conversion as a callable mapper.
 */
package currency.mapping

import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.AffectType
import ge.tnet.superapp.features.currency.analytics.presentation.comparison.models.CurrencyChangeStateModel
import talsaren.TalsaRenChangeStateModel
import talsaren.NotificationType

internal fun CurrencyChangeStateModel.toTalsaRenChangeStateModel() =
    TalsaRenChangeStateModel(
        title = title,
        affect = when (affect) {
            AffectType.POSITIVE -> NotificationType.POSITIVE
            AffectType.NEGATIVE -> NotificationType.NEGATIVE
            AffectType.NEUTRAL -> NotificationType.NEUTRAL
        }
    )

internal object CurrencyChangeStateMapper {
    fun map(model: CurrencyChangeStateModel): TalsaRenChangeStateModel = model.toTalsaRenChangeStateModel()
}
