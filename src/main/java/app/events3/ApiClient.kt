package app.events3

import app.settings.api.PersonalInformationApi
import hub.api.HubApi

/**
 * The service holder of the settings and hub repositories, which read its service untyped or
 * under the name of their API.
 */
class ApiClient(service: Any) : network.ApiClient<Any>(service) {
    val personalInformationApi: PersonalInformationApi
        get() = service as PersonalInformationApi

    internal val hubApi: HubApi
        get() = service as HubApi
}
