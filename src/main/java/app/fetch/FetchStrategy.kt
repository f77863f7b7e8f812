package app.fetch

typealias FetchStrategy = cache.FetchStrategy
