/*
 * Two kinds of manufacturer section: one with images, one with text.
 */
package ge.tnet.superapp.features.state.services.presentation.manufacturerPicker.models

enum class ManufacturersSectionType {
    WITH_IMAGE_SECTION,
    WITH_TEXT_SECTION
}
