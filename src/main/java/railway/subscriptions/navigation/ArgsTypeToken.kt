/*
 * Captures RailwaySubscriptionArgs as a full reflective type so Gson can deserialize it.
 */
package railway.subscriptions.navigation

import app.args.RailwaySubscriptionArgs
import com.google.gson.reflect.TypeToken
internal class ArgsTypeToken : TypeToken<RailwaySubscriptionArgs>()
