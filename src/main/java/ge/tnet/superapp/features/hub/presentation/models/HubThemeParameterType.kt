/*
 * Lists the two theme values, LIGHT and DARK, used by hub parameters.
 */
package ge.tnet.superapp.features.hub.presentation.models

enum class HubThemeParameterType { LIGHT, DARK }
