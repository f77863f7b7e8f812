/*
 * Orders DetailsItem values by title with compareValues; a non-DetailsItem argument throws
 * ClassCastException.
 */
package app.functional

import ge.tnet.superapp.features.filter.common.model.DetailsItem

class TitleComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val title1 = (o1 as DetailsItem).title
        val title2 = (o2 as DetailsItem).title
        return compareValues(title1, title2)
    }
}
