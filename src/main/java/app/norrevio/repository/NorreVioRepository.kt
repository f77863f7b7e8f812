/*
 * Declares one suspending call that sends a ManageNorreVioRequestBody and reports success or
 * failure as a Result.
 */
package app.norrevio.repository

import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.ManageNorreVioRequestBody
import get.tnet.superapp.features.groups.and.templates.api.models.norreVio.ManageNorreVioResponse

interface NorreVioRepository {

    suspend fun createNorreVio(request: ManageNorreVioRequestBody): Result<ManageNorreVioResponse>
}
