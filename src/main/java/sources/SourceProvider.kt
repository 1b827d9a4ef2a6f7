package sources

/** Something that provides a source; [providers.ProviderTask] wraps one. */
interface SourceProvider
