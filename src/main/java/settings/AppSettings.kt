package settings

/** The railway holder's name for the provider of the calls' @HeaderMap contents. */
typealias AppSettings = app.network.HeadersProvider
