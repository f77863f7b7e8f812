/*
 * Converts the subscriptions response into state with two lists. The first holds form fields, each
 * with its data key translated from the API enum to the state enum. The second holds existing
 * subscriptions with direction, date and availability. Both lists keep the server's order.
 */
package railway.repository

import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscriptionsFormItemAPIType
import ge.tnet.superapp.features.railway.api.model.subscriptions.SubscriptionsResponse
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscriptionsFormItemStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscriptionsFormItemType
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscriptionsItemStateModel
import ge.tnet.superapp.features.railway.common.model.subscriptions.SubscriptionsStateModel

internal object SubscriptionsMapper: (SubscriptionsResponse) -> SubscriptionsStateModel {
    override fun invoke(response: SubscriptionsResponse): SubscriptionsStateModel {
        return SubscriptionsStateModel(
            form = response.form.map {
                SubscriptionsFormItemStateModel(
                    id = it.id,
                    label = it.label,
                    placeholder = it.placeholder,
                    value = it.value,
                    icon = it.icon,
                    dataKey = when (it.dataKey) {
                        SubscriptionsFormItemAPIType.DATE -> SubscriptionsFormItemType.DATE
                        SubscriptionsFormItemAPIType.FROM_STATION -> SubscriptionsFormItemType.FROM_STATION
                        SubscriptionsFormItemAPIType.TO_STATION -> SubscriptionsFormItemType.TO_STATION
                        SubscriptionsFormItemAPIType.PHONE_NUMBER -> SubscriptionsFormItemType.PHONE_NUMBER
                    }
                )
            },
            subscriptions = response.subscriptions.map {
                // isAvailable is copied unchanged, and this mapper does not drop unavailable
                // subscriptions.
                SubscriptionsItemStateModel(
                    id = it.id,
                    direction = it.direction,
                    date = it.date,
                    isAvailable = it.isAvailable
                )
            }
        )
    }
}
