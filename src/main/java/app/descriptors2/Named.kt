package app.descriptors2

import names.Name

/**
 * Smallest naming contract; Member, Annotated, TypeAlias and others build on it.
 */
interface Named {
    val name: Name
}
