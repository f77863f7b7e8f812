/*
 * Wraps an HTTP connection to turn a failed response into readable text and to disconnect on
 * close. readErrorMessage first asks isSuccessful, which counts only 2xx codes as success and any
 * IOException as failure. For a failure, it builds a line with the URL and status code and appends
 * the server's error body.
 */
package app.network3;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import timber.log.Timber;

public final class HttpResponseReader implements Closeable {

    public final HttpURLConnection connection;

    public HttpResponseReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public String readErrorMessage() {
        // Returns null for a 2xx response, so null means success, not an empty message.
        if (isSuccessful()) {
            return null;
        }
        try {
            final StringBuilder err = new StringBuilder();
            err.append("Unable to fetch ");
            err.append(connection.getURL());
            err.append(". Failed with ");
            err.append(connection.getResponseCode());
            err.append("\n");

            String line;
            InputStream errorStream = connection.getErrorStream();
            // getErrorStream can return null when the server sent no error body; only the header
            // line is returned then.
            if (errorStream == null) {
                return err.toString();
            }
            // InputStreamReader without a charset decodes with the platform default charset.
            BufferedReader input = new BufferedReader(new InputStreamReader(errorStream));
            try {
                StringBuilder apiErrMsg = new StringBuilder();
                // readLine strips line endings, so each line gets '\n' back, including a trailing
                // one after the last line.
                while ((line = input.readLine()) != null)
                    apiErrMsg.append(line).append('\n');
                err.append(apiErrMsg.toString());
            } finally {
                // A failure while closing is swallowed, so the body already read is still
                // returned.
                try {
                    input.close();
                } catch (Exception ignored) {
                }
            }
            return err.toString();
        } catch (IOException e) {
            Timber.w(e, "get error failed ");
            return e.getMessage();
        }
    }

    private boolean isSuccessful() {
        try {
            // Integer division maps 200-299 to 2. For example, 204/100 = 2 succeeds, while 304/100
            // = 3 and a -1 code (0) fail.
            return connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
