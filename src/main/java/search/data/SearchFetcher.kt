package search.data

import app.fetch.AsyncFetcher
import app.navigation.encodeUrlArgument
import search.api.SearchApi
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * AsyncFetcher over SearchApi: one page of the global search. The answer is a
 * Result<SearchResponse>, a failure for a non-2xx answer, a missing body or a network error. The
 * query is URL-encoded here, since SearchApi sends it as given.
 */
class SearchFetcher(private val api: SearchApi) : AsyncFetcher {

    override suspend fun fetch(page: Int, pageSize: Int, name: String): Any = try {
        val response = api.search(query = name.encodeUrlArgument(), page = page, perPage = pageSize)
        val data = response.body()?.data
        if (response.isSuccessful && data != null) {
            Result.success(data)
        } else {
            Result.failure(IOException("HTTP ${response.code()}: ${response.body()?.errors?.firstOrNull() ?: response.message()}"))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
