/*
 * Names the store's file after the delegate, so "settings" gives "settings.preferences_pb", and
 * passes that name with the context to c8.b_2.i to get the File.
 */
package datastore

import android.content.Context
import java.io.File

class DataStoreFileFactory(
    private val context: Context,
    private val holder: DataStoreDelegate
) :
    () -> File {
    override fun invoke(): File {
        val fileName = "${holder.name}.preferences_pb"
        return c8.b_2.i(context, fileName)
    }
}
