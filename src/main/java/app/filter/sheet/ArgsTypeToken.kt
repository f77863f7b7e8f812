/*
 * Captures FilterArgs as a runtime type so Gson can deserialize it.
 */
package app.filter.sheet

import com.google.gson.reflect.TypeToken
import filters.screen.FiltersContract.FilterArgs

class ArgsTypeToken : TypeToken<FilterArgs>()
