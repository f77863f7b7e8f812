package ge.tnet.superapp.features.railway.api.model.initializeOrder

import oj.JsonClass

@JsonClass(generateAdapter = true)
internal data class InitializeOrderPlaceInformationAPIModel(
    val description: String,
    val title: String,
    val type: InitializeOrderPlaceAPIType
)
