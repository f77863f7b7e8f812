package melvevia.repository

import features.melvevia.api.MelveViaApi
import network.RequestContextFactory

/**
 * The technical-inspection service with the source of its calls' @HeaderMap contents: the
 * repository takes both from here on every call.
 */
internal class ApiHolder(
    val melveViaApi: MelveViaApi,
    val appComponent: RequestContextFactory,
)
