package app.client

import android.content.Context
import app.network.body.HttpInterceptor
import app.network.body.HttpResponse
import httpchain.InterceptorChain

class ContextRequestFactory(context: Context) : HttpInterceptor {

    // The context is not used; the request is passed on unchanged.
    override fun intercept(config: InterceptorChain): HttpResponse {
        // Returns the next link's response as it is, and lets any exception it throws pass
        // through.
        return config.proceed(config.request)
    }
}
