/*
 * Copies the message and calendar date from an unsubscribe API response into
 * UnsubscribeStateModel, with no other transformation.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.subscriptions.UnsubscribeResponse
import ge.tnet.superapp.features.railway.common.model.subscriptions.UnsubscribeStateModel

internal object UnsubscribeMapper: (UnsubscribeResponse) -> UnsubscribeStateModel {
    override fun invoke(response: UnsubscribeResponse): UnsubscribeStateModel {
        return UnsubscribeStateModel(
            message = response.message,
            calendarDate = response.calendarDate
        )
    }
}
