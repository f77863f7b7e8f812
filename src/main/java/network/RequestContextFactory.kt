/*
 * Lets code refer to app.network.HeadersProvider by the name RequestContextFactory.
 */
package network

typealias RequestContextFactory = app.network.HeadersProvider
