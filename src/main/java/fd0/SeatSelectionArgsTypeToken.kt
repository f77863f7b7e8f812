/*
 * Captures RailwaySeatSelectionArgs as a reflected type that Gson can deserialize into.
 */
package fd0

import com.google.gson.reflect.TypeToken
import app.args.RailwaySeatSelectionArgs

class SeatSelectionArgsTypeToken : TypeToken<RailwaySeatSelectionArgs>()
