/*
 * The "no users" row of the find-friends list.
 */
package `in`.lanrelin.liveher.model.response

class SocialEmptyBean : SocialRecommendUser()
