/*
 * The "Default" section of an AWS configuration block: the identity pool, the bucket and their
 * regions.
 */
package `in`.lanrelin.liveher.model

data class Default(
    @JvmField val PoolId: String = "",
    @JvmField val Region: String = "",
    @JvmField val bucket_name: String = "",
    @JvmField val region: String = ""
)
