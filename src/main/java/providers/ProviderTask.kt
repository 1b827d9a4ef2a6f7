package providers

import sources.SourceProvider

/** A task over a [SourceProvider], of the given [kind]. */
class ProviderTask(val kind: Int, val provider: SourceProvider)
