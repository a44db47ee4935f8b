/*
 * The spacer row at the end of the find-friends list.
 */
package `in`.lanrelin.liveher.model.response

class SocialPlaceholderBean : SocialRecommendUser()
