/*
 * Declares an empty marker interface that the container, scope and visibility contracts extend.
 */
package app.descriptors2

interface Symbol {
}
