package args

import ge.tnet.superapp.features.wowchy.common.model.WowchyCategoryStateModel

/** The wowchy categories screen's arguments: its title and the categories it lists. */
data class WowchyCategoriesArgs(
    val title: String,
    val categories: List<WowchyCategoryStateModel>,
)
