package app.data.repository

import app.data.remote.SelfieApi

/**
 * Repository for selfies.
 */
class SelfieRepository(private val selfieApi: SelfieApi)
