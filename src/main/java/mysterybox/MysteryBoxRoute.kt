package mysterybox

import app.navigation.encodeUrlArgument

/**
 * The route the payment status screen opens after a mystery box is paid, with the box's receipt
 * URL (empty when the payment had none). No screen of this tree registers it.
 */
fun buildMysteryBoxRoute(url: String): String = "MysteryBoxScreen?url=${url.encodeUrlArgument()}"
