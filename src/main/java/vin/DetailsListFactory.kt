package vin

import cardetails.CarDetailsComponentStateModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/** The car's detail rows of a VIN summary, as the summary section holds them. */
object DetailsListFactory {
    fun create(details: List<CarDetailsComponentStateModel>): ImmutableList<CarDetailsComponentStateModel> =
        details.toImmutableList()
}
