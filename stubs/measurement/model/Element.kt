/*
 * Stand-in (stubs/measurement): a name of Google Play services measurement internals (obfuscated in the
 * served library, so no public class has it) that the app's grab-bag app/analytics/util/ImageAndLogUtils
 * implements or reads. Only the members the app names; nothing in the app calls them.
 */
package model

/** An element compared by equality. */
interface Element
