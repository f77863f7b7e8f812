/*
 * Declares a named, visible container that also exposes a member scope.
 */
package app.descriptors2

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

interface Scoped: Container, Visible, NamedSymbol {
    val scope: MemberScope
}
