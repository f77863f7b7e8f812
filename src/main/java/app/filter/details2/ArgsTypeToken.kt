/*
 * Captures the FilterDetailsArgs type so Gson can deserialize it.
 */
package app.filter.details2

import app.filter.details.FilterDetailsContract.FilterDetailsArgs
import com.google.gson.reflect.TypeToken

class ArgsTypeToken : TypeToken<FilterDetailsArgs>()
