package app.descriptors

import to0.e_2
import to0.m0_2
import to0.r0_2
import uo0.h_2

/**
 * The base's flag is set only when a setter is passed; the name comes from proto.
 */
class PropertyDescriptorImpl(
    ownerDescriptor: e_2,
    val getter: r0_2,
    val setter: r0_2?,
    val proto: m0_2
) : BaseDescriptor(
    ownerDescriptor,
    h_2.a_2.a,
    getter.n(),
    getter.f(),
    setter != null,
    proto.name,
    getter.h(),
    null,
    to0.b_2.a_2.DECLARATION,
    false,
    null
)
