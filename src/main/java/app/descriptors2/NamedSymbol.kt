package app.descriptors2

import names.Name

/**
 * Declares name apart from Named, so the two interfaces are not interchangeable.
 */
interface NamedSymbol: Symbol {
    val name: Name
}
