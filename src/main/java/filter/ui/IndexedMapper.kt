/*
 * Applies the mapper to the list element at the given index. An index outside the list throws.
 */
package filter.ui

import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup

class IndexedMapper(
    private val list: ArrayList<MiniFilterGroup>,
    private val mapper: (MiniFilterGroup) -> Any,
): (Int) -> Any{
    override fun invoke(index: Int): Any = mapper(list[index])
}
