/*
 * Defines the search actions sent through the shared Action type, each passing a fixed id string
 * to the base class.
 */
package addresses.search

import app.ui.action2.Action

sealed class SearchAction(id: String) : Action(id) {

    class ChangeSearchQuery(
        val searchQuery: String,
        val activateClear: Boolean
    ): SearchAction("ChangeSearchQuery") {

        /**
         * Only the query and the clear flag are compared, because the id is always the same for
         * this subclass.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeSearchQuery) return false

            return searchQuery == other.searchQuery
                && activateClear == other.activateClear
        }

        /**
         * Built from the same two fields as equals, so equal instances give the same hash.
         */
        override fun hashCode(): Int {
            var result = searchQuery.hashCode()
            result = 31 * result + activateClear.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChangeSearchQuery(searchQuery=$searchQuery, activateClear=$activateClear)"
        }
    }

    /**
     * Load more items
     */
    object LoadMoreItems: SearchAction("LoadMoreItems")
}
