/*
 * Turns the API's order place information into the state model, copying description and title
 * unchanged and translating the API place type into the matching state place type.
 */
package alvalix

import ge.tnet.superapp.features.railway.api.model.initializeOrder.InitializeOrderPlaceAPIType
import ge.tnet.superapp.features.railway.api.model.initializeOrder.InitializeOrderPlaceInformationAPIModel
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderPlaceInformationStateModel
import ge.tnet.superapp.features.railway.common.model.initializeOrder.InitializeOrderPlaceType

/**
 * Mapper for converting API models to state models for order place information.
 */
internal object InitializeOrderPlaceInformationMapper {

    /**
     * Converts API model to state model.
     */
    fun toStateModel(
        apiModel: InitializeOrderPlaceInformationAPIModel
    ): InitializeOrderPlaceInformationStateModel {
        return InitializeOrderPlaceInformationStateModel(
            description = apiModel.description,
            title = apiModel.title,
            type = when (apiModel.type) {
                // The when is used as an expression with no else branch, so every
                // InitializeOrderPlaceAPIType value needs a branch here, and a new value will not
                // compile until it is mapped.
                InitializeOrderPlaceAPIType.DEPARTURE -> InitializeOrderPlaceType.DEPARTURE
                InitializeOrderPlaceAPIType.ARRIVAL -> InitializeOrderPlaceType.ARRIVAL
            }
        )
    }
}
