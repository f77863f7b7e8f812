package services

/** The service holder as repositories that cast its service read it. */
typealias ServiceProvider = network.ApiClient<*>
