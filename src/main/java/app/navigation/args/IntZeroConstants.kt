/*
 * Declares a top-level inline property whose getter always returns 0.
 */
package app.navigation.args

inline val IntZeroConstants get() = 0
