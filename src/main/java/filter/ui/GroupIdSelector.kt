/*
 * Function object that maps a mini filter group to its id string.
 */
package filter.ui

import ge.tnet.superapp.features.filter.common.model.MiniFilterGroup

object GroupIdSelector : (MiniFilterGroup) -> String {
    override fun invoke(group: MiniFilterGroup): String = group.id
}
