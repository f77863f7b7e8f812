/*
 * One info line in the persons filter, holding only a description.
 */
package ge.tnet.superapp.features.railway.common.model.dashboard

data class PersonsFilterInfoStateModel(
    val description: String
)
