/*
 * Pairs a list of pointer data items with the MotionEvent they came from.
 */
package touch.events

import android.view.MotionEvent

class EventBatch(
    items: ArrayList<PointerEventData>,
    val event: MotionEvent,
) {
    val items: List<PointerEventData> = items
}
