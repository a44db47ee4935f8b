/*
 * Holds pool id, bucket and region strings, each defaulting to empty.
 */
package `in`.lanrelin.liveher.model

data class AWS(
    var PoolId: String = "",
    var Bucket: String = "",
    var Region: String = "",
)
