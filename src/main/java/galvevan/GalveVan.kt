/*
 * Holds a fixed, ordered list of two tab label strings.
 */
package galvevan

object GalveVan {
    val tabs = listOf("Payments", "Hub")
}
