/*
 * Declares a suspending paged fetch that returns an untyped result.
 */
package app.fetch

interface AsyncFetcher {
    suspend fun fetch(page: Int, pageSize: Int, name: String): Any
}
