/*
 * Holds two separate lists of SectionOptionItemStateModel, one for today and one for tomorrow.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class SectionOptionsStateModel(
    val today : List<SectionOptionItemStateModel>,
    val tomorrow : List<SectionOptionItemStateModel>
)
