/*
 * Supplies the migration list for preference data stores, and returns an empty list for any
 * context, so nothing is migrated.
 */
package datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.Preferences

// Default migrations producer: no migrations.
object ContextInitializer : (Context) -> List<DataMigration<Preferences>> {
    override fun invoke(it: Context): List<DataMigration<Preferences>> {
        return emptyList()
    }
}
