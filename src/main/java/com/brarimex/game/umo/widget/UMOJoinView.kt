/*
 * Shows one game seat with a player's avatar, name, kick button and role badge. join either fills
 * the seat or clears it, and it records the player's uid in aid, which isEmpty and showRule read.
 * Because join hides both the kick button and the badge, showKick and showRule must be called
 * again after every join.
 */
package com.brarimex.game.umo.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarimex.game.R
import com.brarimex.game.umo.model.PlayerInfo
import `in`.lanrelin.liveher.expansion.loadImage

class UMOJoinView : ConstraintLayout {

    private lateinit var img_main: ImageView
    private lateinit var img_role: ImageView
    private lateinit var img_head: ImageView
    /**
     * Unlike the other child views, imgKick is public, so callers can reach it directly.
     */
    lateinit var imgKick: ImageView
    private lateinit var txt_name: TextView
    var aid = ""

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        // Because the root passed in is this view, the returned layout is this view itself, and
        // the lookups search its inflated children.
        val layout = inflate(context, R.layout.view_umo_join, this)
        img_main = layout.findViewById(R.id.imgMain)
        img_role = layout.findViewById(R.id.imgRole)
        imgKick = layout.findViewById(R.id.imgKick)
        img_head = layout.findViewById(R.id.imgHead)
        txt_name = layout.findViewById(R.id.txtName)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun join(user: PlayerInfo?) {
        if (user == null) {
            // Resetting aid to an empty string is what makes isEmpty report true for a cleared
            // seat.
            aid = ""
            img_head.setImageResource(0)
            img_head.visibility = View.GONE
            imgKick.visibility = View.GONE
            img_role.visibility = View.GONE
            txt_name.text = ""
        } else {
            aid = user.uid
            val icon = user.head
            img_head.loadImage(icon, context) {
                placeholder(R.drawable.avatar_nor)
                circleCrop()
            }
            img_head.visibility = View.VISIBLE
            imgKick.visibility = View.GONE
            img_role.visibility = View.GONE
            txt_name.text = user.name
        }
    }

    val isEmpty: Boolean
        get() = TextUtils.isEmpty(aid)

    fun showKick(kick: Boolean) {
        imgKick.visibility = if (kick) View.VISIBLE else View.GONE
    }

    fun showRule(uid: String) {
        // The badge is shown only when uid matches the stored aid. For example, after join with
        // uid "42", showRule("42") shows the badge and showRule("7") hides it.
        if (TextUtils.equals(uid, aid)) {
            img_role.visibility = View.VISIBLE
        } else {
            img_role.visibility = View.GONE
        }
    }
}
