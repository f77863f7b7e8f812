/*
 * Converts an API Field price bound into the ShortcutAffectField constant of the same name.
 */
package app.filter.convert

import ge.tnet.superapp.features.filter.api.models.filters.response.Field
import ge.tnet.superapp.features.filter.common.model.ShortcutAffectField

/**
 * This when has no else branch, so adding a Field constant stops compilation until the constant is
 * mapped here.
 */
internal fun Field.toShortcutAffectField(): ShortcutAffectField = when(this) {
    Field.PRICE_TO -> ShortcutAffectField.PRICE_TO
    Field.PRICE_FROM -> ShortcutAffectField.PRICE_FROM
}
