/*
 * Converts a subscribe API response into the UI state model by copying its id, availability flag,
 * header and content.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscribeResponse
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscribeStateModel

object SubscribeResponseMapper : (
    SubscribeResponse,
) -> SubscribeStateModel {
    override fun invoke(response: SubscribeResponse): SubscribeStateModel {
        // The arguments are passed by position, so their order must match the model's constructor.
        return SubscribeStateModel(
            response.id,
            response.isAvailable,
            response.header,
            response.content
        )
    }
}
