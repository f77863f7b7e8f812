/*
 * Supplies a Java class's annotation context, inheritance flag, container and default qualifiers
 * to AbstractSignatureContext, and re-reads enhancementSettings from the container on every
 * access.
 */
package prironia

import fp0.g_2
import types.m0_2
import types.q1_2

internal class JavaClassContext(
  override val annotationContext: uo0.a_2?,
  override val isInherited: Boolean,
  override val containerContext: g_2,
  override val defaultQualifiers: cp0.c_2?,
  override val skipEnhancement: Boolean = false
) : AbstractSignatureContext<uo0.c_2>() {
    override val enhancementSettings: cp0.e_2
        get() = containerContext.a.q

    fun getClassDescriptor(javaType: m0_2): sp0.d_2? {
        // A result that is not a to0.e_2 becomes null, and null is returned without calling
        // vp0.i_2.g.
        val cs = with(q1_2.a) { javaType.X0().u() } as? to0.e_2
        return if (cs != null) vp0.i_2.g(cs) else null
    }

}
