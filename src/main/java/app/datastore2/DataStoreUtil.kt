package app.datastore2

/** The preferences store under the name its users know it by (its log tag). */
typealias DataStoreUtil = TNetDataStore
