/*
 * Content-type function for list rows that returns null for every index.
 */
package app.navigation

internal class GroupItemIndexer(
    private val items: List<NavigationItem>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {

        items[index]

        return null
    }
}
