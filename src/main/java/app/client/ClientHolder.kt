package app.client

import java.io.Closeable

/** Holds the connected client, if any, until it is closed. */
class ClientHolder {
    var client: Closeable? = null
}
