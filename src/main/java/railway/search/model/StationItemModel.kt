/*
 * A station entry compared by number, name and filterCode.
 */
package railway.search.model

class StationItemModel(
    val name: String,
    val number: Int,
    val filterCode: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StationItemModel) return false
        if (number != other.number) return false
        if (name != other.name) return false
        return filterCode == other.filterCode
    }

    /**
     * Starts from number and then folds in name and filterCode with a factor of 31. It uses
     * exactly the fields equals checks, so equal items hash alike.
     */
    override fun hashCode(): Int {
        var result = number.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + filterCode.hashCode()
        return result
    }

    override fun toString(): String =
        "StationItemModel(number=$number, name=$name, filterCode=$filterCode)"
}
