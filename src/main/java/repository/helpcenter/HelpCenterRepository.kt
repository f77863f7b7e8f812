/*
 * Contract for loading help center options, with success or failure wrapped in Result.
 */
package repository.helpcenter

import ge.tnet.superapp.features.settings.api.models.helpCenter.HelpCenterAPIModel

interface HelpCenterRepository {
    suspend fun getHelpOptions(): Result<List<HelpCenterAPIModel>>
}
