/*
 * Captures the RailwayDashboardArgs type so Gson can deserialize into it.
 */
package railway.dashboard

import app.args.RailwayDashboardArgs
import com.google.gson.reflect.TypeToken
class ArgsTypeToken : TypeToken<RailwayDashboardArgs>()
