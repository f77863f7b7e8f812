/*
 * Kinds of option node, held in OptionsModel's type field and parcelled by name.
 */
package ge.tnet.superapp.core.ui.models

enum class OptionsType {
    SERVICE,
    STEP,
    GROUP,
    RECEIPT
}
