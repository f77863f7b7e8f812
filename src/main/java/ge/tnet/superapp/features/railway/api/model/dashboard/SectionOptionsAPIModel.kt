package ge.tnet.superapp.features.railway.api.model.dashboard

import oj.l_2

/**
 * Both day lists are required. An empty list is still accepted.
 */
@l_2(generateAdapter = true)
data class SectionOptionsAPIModel(
    val today: List<SectionOptionItemAPIModel>,
    val tomorrow: List<SectionOptionItemAPIModel>
)
