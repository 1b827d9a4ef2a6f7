/*
 * Holds one Long id; equality and hashing follow that id.
 */
package ui

data class KeyedItem(@JvmField val id: Long)
