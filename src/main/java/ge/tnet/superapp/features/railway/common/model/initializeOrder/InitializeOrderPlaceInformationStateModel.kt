/*
 * One stop's title and description, tagged as departure or arrival.
 */
package ge.tnet.superapp.features.railway.common.model.initializeOrder

data class InitializeOrderPlaceInformationStateModel(
    val description: String,
    val title: String,
    val type: InitializeOrderPlaceType,
)
