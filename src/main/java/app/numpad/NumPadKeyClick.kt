/*
 * Click callback that passes its key to onKey, but only when enabled.
 */
package app.numpad

import app.numpad2.InAppNumPadKey

class NumPadKeyClick(
    val enabled: Boolean,
    val onKey: (InAppNumPadKey) -> Unit,
    val key: InAppNumPadKey
): () -> Unit{
    override fun invoke(){
        if(enabled){
            onKey(key)
        }
    }
}
