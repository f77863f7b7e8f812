/*
 * Lists the two themes, dark and light, for VIN provider display.
 */
package ge.tnet.superapp.features.car.vin.presentation.calneNia.models

enum class VinProviderThemeType {
    DARK,
    LIGHT;
}
