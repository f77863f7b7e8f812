/*
 * Holds one drop-down entry whose title is required but whose id may be null.
 */
package ge.tnet.superapp.core.ui.models

data class DropDownMenuItemModel(val id: String?, val title: String)
