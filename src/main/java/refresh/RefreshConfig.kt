package refresh

/** How often a refresh scheduler refreshes: every [interval] ms. */
class RefreshConfig(val interval: Long)
