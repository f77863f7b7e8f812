/*
 * Data-less result typed Nothing, so it fits any DataResult<T>.
 */
package app.datastore

object UnsetValue : DataResult<Nothing>()
