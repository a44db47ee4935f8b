/*
 * Adds a list of RelationUser to BaseResponse as data; the list defaults to empty.
 */
package `in`.lanrelin.liveher.model.response

data class RelationshipResponse(
    val data: List<RelationUser> = emptyList()
) : BaseResponse()
