/*
 * Pairs a network configuration with a session so both can be passed as one value.
 */
package session

import app.network.body.NetworkConfig
import app.network.body.Session

class SessionPair(
    val config: NetworkConfig,
    val session: Session
)
