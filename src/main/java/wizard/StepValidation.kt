package wizard

import ge.tnet.superapp.features.wowchy.common.model.orderDetails.OrderDetailStep
import ge.tnet.superapp.features.wowchy.common.model.toBeExtracted.Validation

/**
 * The message of each item of the step whose answer fails a validation, by data key (the first
 * failing validation of an item wins). Required needs an answer; RequiredWithout needs one unless
 * one of its config's data keys has an answer. File rules are the file picker's, checked when a
 * file is picked, not here.
 */
fun OrderDetailStep.validate(values: Map<String, String>): Map<String, String> {
    val errors = LinkedHashMap<String, String>()
    sections.flatMap { it.values }.forEach { item ->
        val answered = !values[item.dataKey].isNullOrBlank()
        val message = item.validations.firstNotNullOfOrNull { validation ->
            when (validation) {
                is Validation.Required -> validation.message.takeUnless { answered }
                is Validation.RequiredWithout -> validation.message.takeUnless {
                    answered || validation.config.dataKeys.any { !values[it].isNullOrBlank() }
                }
                is Validation.FileRules -> null
            }
        }
        if (message != null) errors[item.dataKey] = message
    }
    return errors
}
