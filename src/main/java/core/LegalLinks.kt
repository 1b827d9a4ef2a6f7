package core

/** The host app's privacy and terms pages; null falls back to the string resources. */
class LegalLinks(val privacyUrl: String?, val termsUrl: String?)
