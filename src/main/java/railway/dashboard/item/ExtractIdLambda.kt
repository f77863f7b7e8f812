/*
 * A stateless singleton that maps a SelectDestinationSection to its title string.
 */
package railway.dashboard.item

import sections.SelectDestinationSection

object ExtractIdLambda : (SelectDestinationSection) -> String {
    override fun invoke(it: SelectDestinationSection) = it.title
}
