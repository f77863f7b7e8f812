/*
 * Builds one POST whose JSON body holds the api key and each event's JSON, in list order.
 */
package app.analytics.util

import analytics.AndroidAnalyticsConfig
import app.events3.AnalyticsEvent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** Builds the PostHog client's HTTP requests: a batch of events posted to the host's batch endpoint. */
class RequestFactory(private val config: AndroidAnalyticsConfig) {

    fun batch(events: List<AnalyticsEvent>): Request {
        val body = JSONObject().apply {
            put("api_key", config.apiKey)
            // An empty list still gives a request with an empty batch array.
            put("batch", JSONArray().apply { events.forEach { put(it.toJson()) } })
        }
        // trimEnd means a host ending in '/' still gets a single slash before batch/.
        return Request.Builder()
            .url(config.host.trimEnd('/') + "/batch/")
            .post(body.toString().toRequestBody(JSON))
            .build()
    }

    private companion object {
        /**
         * Parsed once and shared by every request.
         */
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
