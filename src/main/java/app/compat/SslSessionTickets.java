/*
 * Turns on TLS session tickets for a socket, so later handshakes can resume the session.
 */
package app.compat;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class SslSessionTickets {
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
