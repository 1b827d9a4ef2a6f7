package app.data.repository

/** GPS pings of the tracked participant; the start-up flow only holds it. */
class GpsPingRepository
