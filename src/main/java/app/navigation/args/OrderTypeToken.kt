/*
 * Gives Gson the OrderType target type when ReceiptViewScreenRoute parses type.
 */
package app.navigation.args

import com.google.gson.reflect.TypeToken
import ge.tnet.superapp.core.data.model.OrderType

class OrderTypeToken : TypeToken<OrderType>()
