/*
 * Holds a maintenance switch flag plus messenger, title and description text.
 */
package ge.tnet.superapp.features.maintenance.common.models.maintenance

data class MaintenanceStateModel(
    val enable: Boolean,
    val messenger: String,
    val title: String,
    val description: String
)
