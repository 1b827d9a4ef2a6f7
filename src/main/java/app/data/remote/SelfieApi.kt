package app.data.remote

/** The selfies API; SelfieRepository holds it but makes no call yet. */
interface SelfieApi
