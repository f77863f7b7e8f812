package codec

import app.navigation.decodeUrlArgument

/** A string route argument as the route carried it (URL-encoded), read back as plain text. */
object StringCodec {
    fun decode(value: String): String = value.decodeUrlArgument()
}
