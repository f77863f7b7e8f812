package context

import scopes.MemberScope

interface ScopeContext : TypeContext {

    /**
     * May be null, so callers must handle a context with no member scope.
     */
    val scope: MemberScope?

}
