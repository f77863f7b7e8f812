/*
 * Source of lazy list items. By default an item's key wraps its index, a key maps to no index
 * (-1), and an item has no content type.
 */
package app.saveable

import androidx.compose.runtime.Composable

interface LazyItemProvider {
    val itemCount: Int

    fun getKey(index: Int): Any? = DefaultLazyKey(index)

    fun getIndexOf(key: Any): Int = -1

    fun getContentType(index: Int): Any? = null

    @Composable
    fun renderItem(index: Int, key: Any)
}
