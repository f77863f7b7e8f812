/*
 * Carries a single URL string as an immutable, value-compared data class.
 */
package ge.tnet.superapp.features.dashboard.presentation.product.models

data class CreateDynamicLinkModel(val url: String)
