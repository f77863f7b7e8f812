/*
 * Carries an AdvancedError as a throwable exception with no message.
 */
package app.core.errors

import ge.tnet.superapp.core.data.models.AdvancedError

class AdvancedErrorException(
    val error: AdvancedError
) : Exception()
