/*
 * Default factory for LocalViewHost that always supplies no ViewModelStoreOwner.
 */
package ui.viewhost

import androidx.lifecycle.ViewModelStoreOwner

internal object NullViewHostFactory : () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner? = null
}
