/*
 * Parses web view action JSON into a model with a Moshi adapter that is built once per parser.
 */
package webview.action

import ge.tnet.superapp.features.promotional.webview.presentation.models.WebViewActionModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class WebViewActionParser(moshi: Moshi) {
    val jsonAdapter: JsonAdapter<WebViewActionModel> = moshi.adapter(WebViewActionModel::class.java)

    /**
     * Returns null for the JSON literal null, and Moshi throws on malformed input.
     */
    fun parseJson(json: String): WebViewActionModel? {
        return jsonAdapter.fromJson(json)
    }
}
