/*
 * The period picker of the family ranking.
 */
package `in`.lanrelin.liveher.controller

class FamilyRankTimeController(rankType: Int) : RankTimeController(rankType)
