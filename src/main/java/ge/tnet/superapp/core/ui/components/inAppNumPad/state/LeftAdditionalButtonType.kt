/*
 * Lists the choices for an extra left key: none, fingerprint or dot.
 */
package ge.tnet.superapp.core.ui.components.inAppNumPad.state

import androidx.annotation.Keep

@Keep
enum class LeftAdditionalButtonType {
    NONE,
    FINGERPRINT,
    DOT
}
