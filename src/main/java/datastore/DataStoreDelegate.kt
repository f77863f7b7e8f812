/*
 * Property delegate that builds one store from its name, migrations, corruption handler and scope
 * on the first read, then returns that same object on every later read.
 */
package datastore

import android.content.Context
import kotlin.reflect.KProperty

// Creates the data store once, on first access, and hands out the same instance afterwards.
class DataStoreDelegate(
    val name: String,
    val corruptionHandler: s4.a_2<u4.d_2>?,
    val produceMigrations: (Context) -> List<r4.d_2<u4.d_2>>,
    val scope: yq0.d0_2
) {

    @Volatile
    private var dataStore: u4.b_2? = null
    private val lock = Any()

    operator fun getValue(
        thisRef: Context,
        property: KProperty<*>
    ): u4.b_2 {
        // Double-checked locking: the unlocked read skips the lock once the store exists, and the
        // second check inside the lock stops two threads that both saw null from each building a
        // store.
        return dataStore ?: synchronized(lock) {
            dataStore ?: run {
                // The store is built from the application context, not the caller's context.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)
                val store = u4.b_2(
                    r4.q_2(
                        u4.c_2(DataStoreFileFactory(applicationContext, this)),
                        u4.f_2.a,
                        listOf(r4.e_2(migrations, null)),
                        corruptionHandler ?: e1.b_2(),
                        scope
                    )
                )
                // Written to the volatile field before it is returned, so other threads see the
                // finished instance.
                dataStore = store
                store
            }
        }
    }
}
