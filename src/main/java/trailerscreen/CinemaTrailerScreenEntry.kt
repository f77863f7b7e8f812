package trailerscreen

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element

/** The trailer screen's entry: the descriptor of its one "args" argument. */
object CinemaTrailerScreenEntry {
    val descriptor: SerialDescriptor = buildClassSerialDescriptor("CinemaTrailerScreen") {
        element<String>("args")
    }
}
