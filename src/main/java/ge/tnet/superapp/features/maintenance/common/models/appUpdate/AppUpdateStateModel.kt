/*
 * Holds the state of an app update prompt: its text, enable and force flags, an app id, and the
 * listed update items.
 */
package ge.tnet.superapp.features.maintenance.common.models.appUpdate

data class AppUpdateStateModel(
    val title: String,
    val enable: Boolean,
    val force: Boolean,
    val description: String,
    val appId: String,
    val updates: List<UpdateItemStateModel>
)
