package factory

import app.lazy.ProviderConfig
import pool.PoolSource

/** An object pool built from its source with the host's configuration. */
class ObjectPoolFactory(val source: PoolSource, val config: ProviderConfig)
