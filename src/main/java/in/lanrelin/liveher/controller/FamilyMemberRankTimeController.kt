/*
 * The period picker of a family's member ranking.
 */
package `in`.lanrelin.liveher.controller

class FamilyMemberRankTimeController(rankType: Int) : RankTimeController(rankType)
