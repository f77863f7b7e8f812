package petrol.support

import petrol.state.PetrolItemStateModel

/** The price card a statistics sheet shows until its price loads: a placeholder card. */
object PetrolItemStateProvider {
    fun providePetrolItemState(): PetrolItemStateModel = PetrolItemStateModel(
        itemId = "",
        title = "",
        imageUrl = "",
        price = 0.0,
        badge = null,
        isBestPrice = false,
        selfService = null,
        displayPlaceholder = true,
    )
}
