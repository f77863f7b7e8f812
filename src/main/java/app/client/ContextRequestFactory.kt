package app.client

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class ContextRequestFactory(context: Context) : Interceptor {

    // The context is not used; the request is passed on unchanged.
    override fun intercept(config: Interceptor.Chain): Response {
        // Returns the next link's response as it is, and lets any exception it throws pass
        // through.
        return config.proceed(config.request())
    }
}
