/*
 * Fixed-id Action whose data-class equality compares only the checked flag.
 */
package app.ui.action2

data class ActionConfidentialityPolicyChecked(val isConfidentialityPolicyChecked: Boolean) : Action("ActionConfidentialityPolicyChecked")
