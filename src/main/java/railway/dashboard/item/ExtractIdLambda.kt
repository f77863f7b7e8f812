package railway.dashboard.item

import section.SearchSection

/**
 * Title doubles as the id, so sections with equal titles share an id.
 */
object ExtractIdLambda : (SearchSection) -> String {
    override fun invoke(it: SearchSection) = it.title
}
