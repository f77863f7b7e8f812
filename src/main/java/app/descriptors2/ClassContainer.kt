/*
 * Declares a container that is also a named symbol, adding no members of its own.
 */
package app.descriptors2

interface ClassContainer: Container, NamedSymbol {

}
