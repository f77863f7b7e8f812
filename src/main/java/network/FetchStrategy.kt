package network

typealias FetchStrategy = cache.FetchStrategy
