package app.navigation

import android.net.Uri

/**
 * Percent-encodes a value before it is placed in a route. Routes here put several arguments in one
 * query part ("?a=1,b=2"), so ',' and '=' inside a value must be escaped too; Uri.encode does that.
 */
fun String.encodeUrlArgument(): String = Uri.encode(this)

/**
 * Reverses [encodeUrlArgument] on a value read back from a back stack entry or SavedStateHandle.
 */
fun String.decodeUrlArgument(): String = Uri.decode(this)
