/*
 * A RequestBody that delegates to an OkHttp FormBody built from its params; the builder collects
 * the fields and snapshots them.
 */
package app.network.body

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * A form request body built field by field (ApiRequestBuilder); sent as it is as a Retrofit @Body.
 */
class ApiRequest private constructor(
    val method: String,
    val params: Map<String, String>,
) : RequestBody() {

    /**
     * The form is built once at construction, so the length and the written bytes come from the
     * same encoded form.
     */
    private val form: FormBody = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()

    override fun contentType(): MediaType? = form.contentType()

    override fun contentLength(): Long = form.contentLength()

    override fun writeTo(sink: BufferedSink) = form.writeTo(sink)

    class ApiRequestBuilder {
        private var method: String = METHOD
        // LinkedHashMap keeps the fields in the order they were added, and a repeated name
        // replaces its earlier value.
        private val params = LinkedHashMap<String, String>()

        fun setMethod(method: String): ApiRequestBuilder = apply { this.method = method }

        fun addParam(name: String, value: String): ApiRequestBuilder = apply { params[name] = value }

        fun build(): ApiRequest = ApiRequest(method, params.toMap())
    }

    companion object {
        const val METHOD = "POST"
    }
}
