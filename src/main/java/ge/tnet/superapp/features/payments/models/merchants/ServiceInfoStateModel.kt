/*
 * Pairs a step's field, action and money info with the input state for that field. Unset input
 * defaults to empty strings, no selected options, unchecked and valid, so a new instance needs
 * only id, stepId, field, action and moneyInfo.
 */
package ge.tnet.superapp.features.payments.models.merchants

import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceInfoActionModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceInfoFieldModel
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceInfoModel

data class ServiceInfoStateModel(
    val id: String,
    val stepId: String,
    val field: ServiceInfoFieldModel,
    val action: ServiceInfoActionModel,
    val moneyInfo: ServiceInfoModel,
    val value: String = "",
    val optionCode: String = "",
    val selectedOptions: List<String> = emptyList(),
    val isChecked: Boolean = false,
    val isValid: Boolean = true,
    val infoMessage: String = ""
)
