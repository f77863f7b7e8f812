/*
 * A titled search result section of one SearchItemType, holding its items.
 */
package ge.tnet.superapp.features.payments.presentation.merchants.models

data class SearchStateModel(val title: String,
                            val type: SearchItemType,
                            val items: List<SearchItemStateModel>)
