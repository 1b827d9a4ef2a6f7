/*
 * Holds one sponsor: its identifier and name, plus an optional image and link.
 */
package nu.veldezo.event_core.data.model

data class Sponsor(@JvmField val identifier: String, val name: String, val imageUrl: String? = null, val url: String? = null)
