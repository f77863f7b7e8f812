/*
 * Immutable destination entry with an id, a title and a selection flag.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class SectionDestinationStateModel (
    val id : String,
    val title : String,
    val isSelected : Boolean
)
