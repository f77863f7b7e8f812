package routes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The wowchy wizard's route: the category whose order form it fills. Its serializer (the one
 * navigation's toRoute looks up on the companion) is written out, as this build runs no
 * serialization plugin.
 */
data class WowchyWizardRoute(
    val categoryId: String,
) {
    companion object {
        fun serializer(): KSerializer<WowchyWizardRoute> = RouteSerializer
    }

    private object RouteSerializer : KSerializer<WowchyWizardRoute> {
        override val descriptor = buildClassSerialDescriptor("routes.WowchyWizardRoute") {
            element<String>("categoryId")
        }

        override fun serialize(encoder: Encoder, value: WowchyWizardRoute) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.categoryId)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            var categoryId = ""
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> categoryId = decodeStringElement(descriptor, 0)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            WowchyWizardRoute(categoryId)
        }
    }
}
