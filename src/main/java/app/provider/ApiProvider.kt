package app.provider

/** The service holder as repositories that cast its service read it. */
typealias ApiProvider = network.ApiClient<*>
