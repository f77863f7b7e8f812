/*
 * Singleton key for putting a String into CreationExtras and reading it back.
 */
package app.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras

object StringKey: CreationExtras.Key<String>
