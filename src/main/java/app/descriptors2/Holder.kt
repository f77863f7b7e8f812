/*
 * Declares Holder as a Container subtype with no members of its own.
 */
package app.descriptors2

interface Holder: Container
