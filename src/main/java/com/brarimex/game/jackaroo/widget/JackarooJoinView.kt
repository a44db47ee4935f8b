/*
 * A player slot view: the constructor inflates its layout and keeps the avatar, role badge, kick
 * button and name views, and join either fills the slot from a PlayerInfo or resets it to an add
 * placeholder. The seated player's uid is stored in aid, which isEmpty and showRule read, so join
 * must run before them.
 */
package com.brarimex.game.jackaroo.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brarimex.game.R
import com.brarimex.game.jackaroo.model.PlayerInfo

import `in`.lanrelin.liveher.expansion.loadImage

class JackarooJoinView : ConstraintLayout {
    private lateinit var img_main: ImageView
    private lateinit var img_role: ImageView
    lateinit var imgKick: ImageView
    private lateinit var txt_name: TextView
    /**
     * Uid of the seated player, where the empty string marks a free slot.
     */
    var aid = ""

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = inflate(context, R.layout.view_jackaroo_join, this)
        img_main = view.findViewById(R.id.imgMain)
        img_role = view.findViewById(R.id.imgRole)
        imgKick = view.findViewById(R.id.imgKick)
        txt_name = view.findViewById(R.id.txtName)
    }

    /**
     * Both branches hide the kick and role views, so callers must call showKick or showRule again
     * after every join.
     */
    fun join(user: PlayerInfo?) {
        if (user != null) {
            aid = user.uid
            img_main.loadImage(user.head, context) {
                placeholder(R.drawable.avatar_nor)
                circleCrop()
            }
            imgKick.visibility = View.GONE
            img_role.visibility = View.GONE
            txt_name.text = user.name
        } else {
            aid = ""
            img_main.setImageResource(R.drawable.img_jackaroo_join_view_add_bg)
            imgKick.visibility = View.GONE
            img_role.visibility = View.GONE
            txt_name.text = ""
        }
    }

    fun isEmpty(): Boolean {
        // Also true when the seated player's uid is itself empty.
        return TextUtils.isEmpty(aid)
    }

    fun showKick(kick: Boolean) {
        imgKick.visibility = if (kick) View.VISIBLE else View.GONE
    }

    /**
     * Compares against aid, so an empty uid also matches an empty slot and shows the badge there.
     */
    fun showRule(uid: String) {
        if (TextUtils.equals(uid, aid)) {
            img_role.visibility = View.VISIBLE
        } else {
            img_role.visibility = View.GONE
        }
    }

}
