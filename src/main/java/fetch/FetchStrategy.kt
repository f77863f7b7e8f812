package fetch

typealias FetchStrategy = cache.FetchStrategy
