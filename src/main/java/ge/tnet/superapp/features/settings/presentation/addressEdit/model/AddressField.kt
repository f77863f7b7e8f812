/*
 * Defines the address form's fields, and their declaration order is the order in which rows are
 * built. Each field has a key, a label resource, a character limit and an optional flag. Entries
 * without an explicit limit keep 0, which makes CITY_ID the only field without a limit set. Only
 * ADDRESS and TITLE set isOptional.
 */
package ge.tnet.superapp.features.settings.presentation.addressEdit.model

import ge.tnet.superapp.R

enum class AddressField(
    val id: String,
    val labelStringResId: Int,
    val maxCharLimit: Int = 0,
    val isOptional: Boolean = false
) {
    CITY_ID(
        id = "city_id",
        labelStringResId = R.string.addresses_cities_dropdown_menu_label
    ),
    ADDRESS(
        id = "address",
        labelStringResId = R.string.addresses_city_number_input_label,
        maxCharLimit = 200,
        isOptional = true,
    ),
    ENTRANCE(
        id = "entrance",
        labelStringResId = R.string.addresses_entrance_floor_input_label,
        maxCharLimit = 200,
    ),
    FLAT_NUMBER(
        id = "flat_number",
        labelStringResId = R.string.addresses_apartment_number_input_label,
        maxCharLimit = 200,
    ),
    COMMENT(
        id = "comment",
        labelStringResId = R.string.addresses_additional_comment_input_label,
        maxCharLimit = 500,
    ),
    TITLE(
        id = "title",
        labelStringResId = R.string.addresses_template_title_input_label,
        maxCharLimit = 50,
        isOptional = true,
    )
}
