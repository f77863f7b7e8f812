package app.fetch

internal interface AsyncFetcher {
    /**
     * Returns Any, so callers must cast the result to the type they expect.
     */
    suspend fun fetch(parameter1: Int, parameter2: Int, parameter3: String): Any
}
