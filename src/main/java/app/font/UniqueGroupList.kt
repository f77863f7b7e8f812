/*
 * Holds FontSource items whose key() values are all distinct, rejects duplicates at construction,
 * and treats two lists as equal when their items match in order.
 */
package app.font

class UniqueGroupList(vararg items: FontSource) {

    val items = arrayListOf<FontSource>()

    init {
        items
            .groupBy { it.key() }
            .flatMap {
                // Two sources with the same key form a group of size 2 and throw
                // IllegalArgumentException; with unique keys the input order is kept.
                require(it.value.size == 1) { "'${it.key}' must be unique. Actual [ [${it.value.joinToString()}]" }
                it.value
            }
            .also { this.items.addAll(it) }

        this.items.firstOrNull { it.isValid() }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UniqueGroupList) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }
}
