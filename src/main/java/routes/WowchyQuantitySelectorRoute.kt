/*
 * Carries the quantity selector's four values through navigation as one kotlinx.serialization
 * structure. serialize writes id, quantity, min and max as elements 0 to 3, and deserialize takes
 * the elements in whatever order the decoder reports their indices and rebuilds the route from
 * them. The descriptor's element order, the encode indices and the decode branches must stay in
 * step, so adding or reordering a property means changing all three.
 */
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
 * The wowchy quantity selector's route: the item [id], the quantity it starts at and the bounds it
 * may be chosen in. Its serializer (the one navigation's toRoute looks up on the companion) is
 * written out, as this build runs no serialization plugin.
 */
data class WowchyQuantitySelectorRoute(
    val id: String,
    val quantity: Int,
    val min: Int,
    val max: Int,
) {
    companion object {
        /**
         * Every call returns the same private object, so each lookup shares one serializer.
         */
        fun serializer(): KSerializer<WowchyQuantitySelectorRoute> = RouteSerializer
    }

    private object RouteSerializer : KSerializer<WowchyQuantitySelectorRoute> {
        /**
         * Each element's position here is the index used in serialize and deserialize, and its
         * name is the key the value goes under.
         */
        override val descriptor = buildClassSerialDescriptor("routes.WowchyQuantitySelectorRoute") {
            element<String>("id")
            element<Int>("quantity")
            element<Int>("min")
            element<Int>("max")
        }

        override fun serialize(encoder: Encoder, value: WowchyQuantitySelectorRoute) = encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeIntElement(descriptor, 1, value.quantity)
            encodeIntElement(descriptor, 2, value.min)
            encodeIntElement(descriptor, 3, value.max)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            // An element the decoder never reports keeps these starting values, so a route decoded
            // without "max" gets max 0.
            var id = ""
            var quantity = 0
            var min = 0
            var max = 0
            // The loop ends only on DECODE_DONE. Any index outside 0 to 3 throws an
            // IllegalStateException through error.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    1 -> quantity = decodeIntElement(descriptor, 1)
                    2 -> min = decodeIntElement(descriptor, 2)
                    3 -> max = decodeIntElement(descriptor, 3)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            WowchyQuantitySelectorRoute(id, quantity, min, max)
        }
    }
}
