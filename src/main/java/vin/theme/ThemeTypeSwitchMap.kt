/*
 * Maps each theme enum ordinal to 1 for LIGHT and 2 for DARK. Any other value stays at the array
 * default of 0.
 */
package vin.theme

import ge.tnet.superapp.features.car.vin.api.models.calneNia.VinProviderThemeTypeAPIModel

internal object ThemeTypeSwitchMap {
  val map: IntArray =
    IntArray(VinProviderThemeTypeAPIModel.values().size).also {
      it[VinProviderThemeTypeAPIModel.LIGHT.ordinal] = 1
      it[VinProviderThemeTypeAPIModel.DARK.ordinal] = 2
    }
}
