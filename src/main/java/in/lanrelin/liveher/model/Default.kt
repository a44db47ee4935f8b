/*
 * The "Default" section of an AWS configuration block: the identity pool, the bucket and their
 * regions.
 */
package `in`.lanrelin.liveher.model

data class Default(
    val PoolId: String = "",
    val Region: String = "",
    val bucket_name: String = "",
    val region: String = ""
)
