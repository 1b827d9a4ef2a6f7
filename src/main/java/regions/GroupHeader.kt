/*
 * Value holding one id as a Java field; equal ids mean equal headers.
 */
package regions

data class GroupHeader(@JvmField val id: Long)
