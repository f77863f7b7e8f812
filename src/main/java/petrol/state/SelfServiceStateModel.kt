/*
 * Self-service variant of an item; its id, value and badge may each be null.
 */
package petrol.state

data class SelfServiceStateModel(
    val id: String?,
    val value: Double?,
    val badge: PetrolBadgeStateModel?,
)
