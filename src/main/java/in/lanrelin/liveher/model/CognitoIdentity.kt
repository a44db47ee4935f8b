/*
 * Default is built once from PoolId and Region, so later reassignments never reach it.
 */
package `in`.lanrelin.liveher.model

data class CognitoIdentity(
    var PoolId: String = "",
    var Region: String = ""
) {
    var Default = Default(PoolId, Region = Region)
}
