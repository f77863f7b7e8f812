/*
 * Holds a change's display title together with its NotificationType effect.
 */
package talsaren

data class TalsaRenChangeStateModel(
    val title: String,
    val affect: NotificationType,
) {

}
