/*
 * An option selection by id with an Int quantity, and no range is enforced here.
 */
package ge.tnet.superapp.features.wowchy.common.model.chooseOptions

data class OptionStateModel(
    val id : String,
    val quantity : Int
)
