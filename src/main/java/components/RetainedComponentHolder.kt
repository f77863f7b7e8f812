/*
 * Gives network.ApiClient a second name in this package; both name one type.
 */
package components

typealias RetainedComponentHolder<T> = network.ApiClient<T>
