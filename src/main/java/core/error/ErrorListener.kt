/*
 * Callback contract for receiving a thrown error.
 */
package core.error

interface ErrorListener {

  fun onError(throwable: Throwable)
}
