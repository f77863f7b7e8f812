/*
 * Re-exports the shared network ApiClient type under this package's own name.
 */
package app.norrevio.api

typealias ApiClient<T> = network.ApiClient<T>
