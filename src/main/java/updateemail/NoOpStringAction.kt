/*
 * A string callback that discards its input, for fields whose edits must be ignored.
 */
package updateemail

val NoOpStringAction: (String) -> Unit = {
}
