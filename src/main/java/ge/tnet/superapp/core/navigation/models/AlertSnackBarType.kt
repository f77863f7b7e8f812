/*
 * Kinds of alert an AlertSnackBarData can carry in its type field.
 */
package ge.tnet.superapp.core.navigation.models

enum class AlertSnackBarType {
    SUCCESS,
    ERROR,
    INFO,
    SMALL_ERROR
}
