/*
 * Posted when moment mid was shared or reposted, so the lists count the share.
 */
package `in`.lanrelin.liveher.moments.event

class ShareMomentEvent(val mid: String)
