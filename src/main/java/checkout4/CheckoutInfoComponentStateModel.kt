/*
 * Holds an id and a title as an immutable value with data-class equality.
 */
package checkout4

data class CheckoutInfoComponentStateModel(
    val id: String,
    val title: String,
)
