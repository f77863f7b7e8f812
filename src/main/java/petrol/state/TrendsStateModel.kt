/*
 * A titled, keyed group of petrol items that carries its own notification flag.
 */
package petrol.state

data class TrendsStateModel(
    val title: String,
    val key: String,
    val notificationState: Boolean,
    val items: List<PetrolItemStateModel>,
)
