package network

/**
 * Hands one Retrofit service to a repository. The singleton component builds one per API
 * interface with [NetworkModule.apiClient]. Repositories read the service under the names below
 * (one holder under several names in the app: ApiClient, ApiProvider, ServiceHolder,
 * RetainedComponentHolder, ServiceProvider).
 */
open class ApiClient<T : Any>(val service: T) {
    val api: T
        get() = service

    val component: T
        get() = service

    val templatesApi: T
        get() = service

    val ordersApi: T
        get() = service
}

typealias ServiceHolder<T> = ApiClient<T>

typealias ApiProvider<T> = ApiClient<T>
