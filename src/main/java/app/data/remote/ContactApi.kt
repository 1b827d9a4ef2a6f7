package app.data.remote

/** The event contact-info API; ContactRepository holds it but makes no call yet. */
interface ContactApi
