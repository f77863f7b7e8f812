package utils

import ge.tnet.superapp.features.filter.common.model.DetailsItem
import grouplist.GroupList

/** The ids of the items in the selected-items group; none when there is no such group. */
fun selectedIds(group: GroupList<DetailsItem>?): List<String> = group?.items?.map { it.id }.orEmpty()
