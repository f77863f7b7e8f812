package cinema

import ge.tnet.superapp.features.wowchy.common.model.orderDetails.FormItem
import ge.tnet.superapp.features.wowchy.common.model.orderDetails.OrderDetailStep
import ge.tnet.superapp.features.wowchy.common.model.orderDetails.Section
import ge.tnet.superapp.features.wowchy.common.model.toBeExtracted.Validation

/** A seat page's socket event of type [type], as the page posts it. */
fun seatEvent(type: String, data: String, timer: String = "null") =
    """{"EventStatus":"success","EventType":"$type","Timer":$timer,"EventData":$data}"""

fun required(message: String) = Validation.Required(message)

/** A wizard step of one section of time pickers, one per data key with its validations. */
fun step(vararg items: Pair<String, Validation>) = OrderDetailStep(
    id = items.first().first, title = "", analyticsScreenName = "",
    sections = listOf(Section("s", null, null, items.map { (key, validation) ->
        FormItem.TimePicker(label = key, dataKey = key, triggers = emptyList(), validations = listOf(validation), span = 1)
    })))

fun step(key: String, validation: Validation) = step(key to validation)
