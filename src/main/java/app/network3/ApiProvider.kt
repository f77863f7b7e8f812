/*
 * Gives the shared network ApiClient type the name ApiProvider in this package.
 */
package app.network3

typealias ApiProvider<T> = network.ApiClient<T>
