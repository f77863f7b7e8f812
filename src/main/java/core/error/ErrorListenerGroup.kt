/*
 * Sends each error to every handler in the set; building the group first resets each handler.
 */
package core.error

import app.error2.ErrorHandler
import com.google.common.collect.ImmutableSet

class ErrorListenerGroup(private val listeners: ImmutableSet<ErrorHandler>) : ErrorListener {

  init {
    listeners.forEach { it.reset() }
  }

  override fun onError(throwable: Throwable) {
    listeners.forEach { it.handleError(throwable) }
  }

}
