package app.cache

import er0.b_2
import wr0.b0_2
import wr0.i_2
import wr0.m_2
import wr0.w_2

/**
 * A file-backed implementation of [Cache].
 *
 * Each entry has a key (hashed with SHA-256 and hex-encoded), metadata, and data.
 */
class DiskCache(
    maxSize: Long,
    directory: b0_2,
    fileSystem: w_2,
    dispatcher: b_2
) : Cache {
    /**
     * Same object handed to the journal below, so files from snapshots and editors resolve against
     * the file system this returns.
     */
    private val fileSystem: m_2 = fileSystem

    /**
     * Callers' keys never reach the journal directly; get and edit both pass the SHA-256 hex
     * digest, so any string maps to a fixed-length entry name. Entry index 0 is metadata and index
     * 1 data for both editor and snapshot; these must stay matched.
     */
    private val journal: DiskLruCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        dispatcher = dispatcher,
        maxSize = maxSize
    )

    /**
     * Retrieves a snapshot of the data entry for a given [key].
     *
     * @param key The identifier for the cache entry.
     * @return A [DiskCacheSnapshot] if found, otherwise null.
     */
    override operator fun get(key: String): DiskCacheSnapshot? =
        journal[i_2.a_2.b(key).k("SHA-256").p()]?.let(::DiskCacheSnapshot)

    /**
     * Opens an editor for the cache entry identified by [key].
     *
     * @param key The identifier for the cache entry.
     * @return A [DiskCacheEditor] if the entry was successfully opened for editing, otherwise null.
     */
    override fun edit(key: String): DiskCacheEditor? =
        journal.edit(i_2.a_2.b(key).k("SHA-256").p())?.let(::DiskCacheEditor)

    /**
     * Returns the file system used by the cache.
     */
    override fun getFileSystem(): m_2 = fileSystem

    /**
     * Editor for a single [DiskLruCache] entry.
     */
    class DiskCacheEditor(
        private val editor: DiskLruCache.Editor
    ) {
        /**
         * Returns the data file.
         */
        fun newSink(): b0_2 = editor.file(1)

        /**
         * Returns the metadata file.
         */
        fun newSource(): b0_2 = editor.file(0)

        /**
         * Commits the changes and returns a [DiskCacheSnapshot] of the updated entry.
         */
        fun commitAndGet(): DiskCacheSnapshot? =
            editor.commitAndGet()?.let(::DiskCacheSnapshot)

        /**
         * Aborts the edit.
         */
        fun abort() = editor.complete(false)
    }

    /**
     * Implementation of [Cache.CacheSnapshot] for [DiskLruCache].
     */
    class DiskCacheSnapshot(
        private val snapshot: DiskLruCache.Snapshot
    ) : Cache.CacheSnapshot {
        /** Returns the metadata file. */
        override fun getMetadata(): b0_2 = snapshot.file(0)

        /** Returns the data file. */
        override fun getData(): b0_2 = snapshot.file(1)

        /** Closes this snapshot and opens an editor for its entry. */
        override fun edit(): DiskCacheEditor? = snapshot.edit()?.let(::DiskCacheEditor)

        /** Closes this snapshot. */
        override fun close() = snapshot.close()
    }
}
