/*
 * Status lookup by plate and a notification call, each reporting failure through Result instead of
 * throwing.
 */
package melvevia.repository

import ge.tnet.superapp.features.technical.inspection.models.MelveViaStatusStateModel

interface MelveViaRepository {
    suspend fun setNotification(notificationType: Int, message: String, extraData: String): Result<Any?>
    suspend fun getMelveViaStatus(plate: String): Result<MelveViaStatusStateModel>
}
