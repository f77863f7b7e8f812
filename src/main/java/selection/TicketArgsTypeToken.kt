package selection

import app.args.RailwaySelvoDorArgs
import com.google.gson.reflect.TypeToken

/**
 * Subclassing captures the generic type so Gson can deserialize RailwaySelvoDorArgs at
 * runtime.
 */
class TicketArgsTypeToken : TypeToken<RailwaySelvoDorArgs>()
