package pool

/** The source an object pool is built from, held in its host's pool state. */
class PoolSource
