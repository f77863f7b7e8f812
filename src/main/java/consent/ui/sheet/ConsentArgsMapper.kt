/*
 * Turns consent screen arguments into the initial consent UI state, Base64-decoding the content
 * into UTF-8 text.
 */
package consent.ui.sheet

import consent.ConsentPopupScreenArgs
import consent.ui.ConsentUiState
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

@OptIn(ExperimentalEncodingApi::class)
internal val ConsentArgsMapper = { args: ConsentPopupScreenArgs ->
    ConsentUiState(
        consentContentData = Base64.decode(args.contentData).toString(Charsets.UTF_8),
        consentContentTitle = args.contentTitle.ifEmpty { null },
        consentContentVersion = args.version,
        consentContentModifiableUrl = args.modifiableLink,
        consentContentModifiableUrlIsAvailable = args.modifiableLink.isNotEmpty(),
    )
}
