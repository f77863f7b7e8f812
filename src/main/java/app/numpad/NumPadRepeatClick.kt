/*
 * Click callback that calls onKey once with its key, only when enabled is true.
 */
package app.numpad

import app.numpad2.InAppNumPadKey

class NumPadRepeatClick(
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
