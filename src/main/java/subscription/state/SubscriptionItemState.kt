/*
 * Holds one subscription row as an id, a direction, a date and an availability flag. Equality and
 * hashing use all four fields, so two rows count as equal only when every field matches. Rows
 * built separately from the same data therefore compare equal.
 */
package subscription.state

class SubscriptionItemState(
    id: String,
    direction: String,
    date: String,
    isAvailable: Boolean
) {
    val id: String = id
    val direction: String = direction
    val date: String = date
    val isAvailable: Boolean = isAvailable

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscriptionItemState) return false

        return (id == other.id) && (direction == other.direction) && (date == other.date) && (isAvailable == other.isAvailable)
    }

    /**
     * Folds each field's hash in with a factor of 31, in the same order that equals compares them.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + isAvailable.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscriptionItemState(id=" + id + ", direction=" + direction + ", date=" + date + ", isAvailable=" + isAvailable + ")"
    }
}
