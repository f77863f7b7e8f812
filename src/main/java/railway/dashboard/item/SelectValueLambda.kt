/*
 * A stateless singleton that maps a DirectLink to its title string.
 */
package railway.dashboard.item

import app.directlink.DirectLink

object SelectValueLambda : (DirectLink) -> String {
    override fun invoke(it: DirectLink) = it.title
}
