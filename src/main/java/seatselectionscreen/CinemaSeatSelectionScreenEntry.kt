package seatselectionscreen

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

/** The seat-selection screen's entry: the descriptor of its one "args" argument. */
object CinemaSeatSelectionScreenEntry {
    val descriptor: SerialDescriptor = buildClassSerialDescriptor("CinemaSeatSelectionScreen") {
        element<String>("args")
    }
}
