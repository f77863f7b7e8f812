/*
 * Receiver value that may carry a member scope; null means it has none.
 */
package context

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ReceiverValue

interface ScopeContext : ReceiverValue {

    val scope: MemberScope?

}
