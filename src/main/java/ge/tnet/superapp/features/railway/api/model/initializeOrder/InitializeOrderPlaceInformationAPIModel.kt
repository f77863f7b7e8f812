/*
 * With no Json annotations, the generated adapter reads the keys description, title and type under
 * these exact names, and all three must be present and non-null.
 */
package ge.tnet.superapp.features.railway.api.model.initializeOrder

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InitializeOrderPlaceInformationAPIModel(
    val description: String,
    val title: String,
    val type: InitializeOrderPlaceAPIType
)
