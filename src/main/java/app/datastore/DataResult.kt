/*
 * Sealed result type whose subclasses carry data, failures or nothing.
 */
package app.datastore

sealed class DataResult<out T>
