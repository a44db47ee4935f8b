/*
 * A node of the long link.
 */
package `in`.lanrelin.liveher.model.response

data class IpBean(val ip: String = "", val port: Int = 0)
