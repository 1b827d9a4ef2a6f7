package app.reporting

/** Holds the error-reporting client once it is started. */
class ClientHolder {
    var client: Any? = null
}
