package dorbefen

import android.webkit.ValueCallback

/** The result of a script DorbeFen sends to the seat page; the page answers nothing the app uses. */
class EvaluateResultCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) = Unit
}
