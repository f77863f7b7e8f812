/*
 * Lists the three kinds that FilterDetailsStateModel.itemsType can hold.
 */
package ge.tnet.superapp.features.filter.common.model

enum class FilterDetailsType {
    RADIO, CHECKBOX, PILL
}
