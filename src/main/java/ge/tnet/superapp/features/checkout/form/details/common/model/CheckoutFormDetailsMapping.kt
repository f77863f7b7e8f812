/*
 * Converts the API form into the screen's state. Resorts, ages and subscriptions map item by item
 * in the same way, and a null subscription list stays null.
 */
package ge.tnet.superapp.features.checkout.form.details.common.model

import ge.tnet.superapp.features.checkout.form.details.api.model.CheckoutFormDetailsAPIModel
import ge.tnet.superapp.features.checkout.form.details.api.model.CheckoutFormDetailsItemAPIModel

/** The form's choices as the state shows them, those whose id is in [selected] marked. */
fun CheckoutFormDetailsAPIModel.toStateModel(selected: Set<String>) = CheckoutFormDetailsStateModel(
    resorts = resorts.map { it.toStateModel(selected) },
    ages = ages.map { it.toStateModel(selected) },
    subscriptions = subscriptions?.map { it.toStateModel(selected) },
    imageUrl = imageUrl,
)

/**
 * valueOf matches by name and throws IllegalArgumentException if the state enum has no constant
 * named like the API one.
 */
private fun CheckoutFormDetailsItemAPIModel.toStateModel(selected: Set<String>) = CheckoutFormDetailsItemStateModel(
    id = id,
    dataKey = CheckoutFormDetailsItemType.valueOf(dataKey.name),
    iconUrl = iconUrl,
    price = price,
    value = value,
    title = title,
    isSelected = id in selected,
)
