package app.common

import ge.tnet.superapp.core.ui.models.OptionsModel
import ge.tnet.superapp.core.ui.models.OptionsType
import ge.tnet.superapp.features.payments.models.merchants.response.service.ServiceOptionsModel

/**
 * A select field's options as options-picker entries (id is the option's order, value its code,
 * text its label). Children are mapped recursively with an empty selection, so [selectedOptions]
 * reaches only the top level.
 */
fun List<ServiceOptionsModel>.mapServiceOptions(selectedOptions: List<String>): ArrayList<OptionsModel> {
    val result = ArrayList<OptionsModel>()
    for (option in this) {
        result.add(
            OptionsModel(
                option.order.toString(), option.value, option.text, option.isDisabled, option.isPrimary,
                option.color, option.children?.mapServiceOptions(emptyList()), OptionsType.STEP, null, null,
                selectedOptions
            )
        )
    }
    return result
}
