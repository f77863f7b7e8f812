package datastore

import android.content.Context

// Default migrations producer: no migrations.
object ContextInitializer : (Context) -> List<r4.d_2<u4.d_2>> {
    /**
     * The context is unused, so every caller gets the same result.
     */
    override fun invoke(it: Context): List<r4.d_2<u4.d_2>> {
        return emptyList()
    }
}
