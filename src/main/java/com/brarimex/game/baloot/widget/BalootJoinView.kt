/*
 * Shows one seat slot: a player's round avatar and name, or an add image when nobody is seated.
 * join fills or clears the slot and stores the player's uid in aid, which isEmpty and showRule
 * then read. join always hides the kick and role icons, so showKick and showRule must be called
 * after it.
 */
package com.brarimex.game.baloot.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarimex.game.R
import com.brarimex.game.baloot.model.PlayerInfo
import `in`.lanrelin.liveher.expansion.loadImage

class BalootJoinView : ConstraintLayout {
    private lateinit var img_main: ImageView
    private lateinit var img_role: ImageView
    /**
     * Public, unlike the other child views, so outside code can reach it directly.
     */
    lateinit var imgKick: ImageView
    private lateinit var txt_name: TextView
    /**
     * An empty string means the seat has no player.
     */
    var aid: String = ""

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val inflate = View.inflate(context, R.layout.view_join_baloot, this)
        img_main = inflate.findViewById(R.id.imgMain)
        img_role = inflate.findViewById(R.id.imgRole)
        imgKick = inflate.findViewById(R.id.imgKick)
        txt_name = inflate.findViewById(R.id.txtName)
    }

    fun join(user: PlayerInfo?) {
        if (user != null) {
            aid = user.uid
            img_main.loadImage(user.head, context) {
                placeholder(R.drawable.avatar_nor)
                circleCrop()
            }
            // Hidden on every join, even for a player, so the kick icon has to be shown again
            // afterwards.
            imgKick.visibility = GONE
            img_role.visibility = GONE
            txt_name.text = user.name
        } else {
            aid = ""
            img_main.setImageResource(R.drawable.img_join_view_add_bg_baloot)
            imgKick.visibility = GONE
            img_role.visibility = GONE
            txt_name.text = ""
        }
    }


    /**
     * A player whose uid is empty also counts as an empty seat.
     */
    val isEmpty: Boolean
        get() = TextUtils.isEmpty(aid)

    fun showKick(kick: Boolean) {
        imgKick.visibility = if (kick) View.VISIBLE else GONE
    }


    fun showRule(uid: String) {
        // For example, showRule("7") shows the icon on the seat whose aid is "7" and hides it on
        // all other seats. An empty uid would match an empty seat.
        if (TextUtils.equals(uid, aid)) {
            img_role.visibility = VISIBLE
        } else {
            img_role.visibility = GONE
        }
    }
}
