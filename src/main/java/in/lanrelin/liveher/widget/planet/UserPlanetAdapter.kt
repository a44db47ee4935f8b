/*
 * The planet's tags for the social page: one SocialHeadView per recommended user. updateList
 * replaces the user at a position, so a later rebuild shows the new data.
 */
package `in`.lanrelin.liveher.widget.planet

import android.content.Context
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.live.newroom.view.SocialHeadView
import `in`.lanrelin.liveher.model.response.SocialRecommendUser

class UserPlanetAdapter : PlanetAdapter() {

    private val users = ArrayList<SocialRecommendUser>()

    fun setUserList(list: List<SocialRecommendUser>) {
        users.clear()
        users.addAll(list)
        notifyDataSetChanged()
    }

    fun updateList(user: SocialRecommendUser, position: Int) {
        if (position in users.indices) users[position] = user
    }

    override fun getCount(): Int = users.size

    override fun getView(context: Context, position: Int, parent: ViewGroup): View? {
        val user = users.getOrNull(position) ?: return null
        return SocialHeadView(context).apply { setHead(user) }
    }
}
