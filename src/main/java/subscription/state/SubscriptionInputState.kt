/*
 * Holds one input on a subscription screen as a key, a value, a label, an icon and an enabled
 * flag, with equality and hashing over all five. Instances are not changed in place: withValue
 * builds a new instance with only the value replaced.
 */
package subscription.state

class SubscriptionInputState(
    dataKey: DateType,
    value: String,
    label: String,
    icon: String,
    enabled: Boolean,
) {
    val key: DateType = dataKey
    val value: String = value
    val label: String = label
    val icon: String = icon
    val enabled: Boolean = enabled

    /** This input with another value (the delegates' call form of [Companion.withValue]). */
    fun withValue(value: String): SubscriptionInputState = withValue(this, value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionInputState) return false

        // The key is compared by reference, not with equals; every other field uses structural
        // equality.
        if (key !== other.key) return false
        if (value != other.value) return false
        if (label != other.label) return false
        if (icon != other.icon) return false
        if (enabled != other.enabled) return false

        return true
    }

    /**
     * Each field folds in as result = 31 * result + field hash, in the same field order that
     * equals checks them.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + enabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscriptionInputState(dataKey=$key, value=$value, label=$label, icon=$icon, enabled=$enabled)"
    }

    companion object {
        @JvmStatic
        fun withValue(input: SubscriptionInputState, value: String): SubscriptionInputState {
            // For example, an input whose value is "a" gives a new instance with value "b" and the
            // same key, label, icon and enabled flag. The original keeps "a".
            return SubscriptionInputState(
                input.key,
                value,
                input.label,
                input.icon,
                input.enabled
            )
        }
    }
}
