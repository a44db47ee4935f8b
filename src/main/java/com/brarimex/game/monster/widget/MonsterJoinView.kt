/*
 * Shows one player slot: join fills or empties the slot from a PlayerInfo and stores its uid in
 * aid, which isEmpty, showRule and showKick then work against. join always hides the kick and role
 * markers, so showKick and showRule must be called again after each join.
 */
package com.brarimex.game.monster.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brarimex.game.R
import com.brarimex.game.monster.model.PlayerInfo

import `in`.lanrelin.liveher.expansion.loadImage

class MonsterJoinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val img_main: ImageView
    private val img_role: ImageView
    var imgKick: ImageView
    private val img_head: ImageView

    private val txt_name: TextView

    // uid of the player shown in this slot; empty when the slot is free
    var aid = ""

    init {
        // Inflates view_monster_join into this layout itself, so the findViewById calls below find
        // its children.
        val parent = inflate(context, R.layout.view_monster_join, this)
        img_main = parent.findViewById(R.id.imgMain)
        img_role = parent.findViewById(R.id.imgRole)
        imgKick = parent.findViewById(R.id.imgKick)
        img_head = parent.findViewById(R.id.imgHead)
        txt_name = parent.findViewById(R.id.txtName)
    }

    fun join(user: PlayerInfo?) {
        if (user != null) {
            aid = user.uid
            img_head.loadImage(user.head, context) {
                placeholder(R.drawable.avatar_nor)
                circleCrop()
            }
            img_head.visibility = View.VISIBLE
            imgKick.visibility = View.GONE
            img_role.visibility = View.GONE
            txt_name.text = user.name
        } else {
            aid = ""
            // Resource id 0 clears the last avatar, so a reused slot shows no old face.
            img_head.setImageResource(0)
            img_head.visibility = View.GONE
            imgKick.visibility = View.GONE
            img_role.visibility = View.GONE
            txt_name.text = ""
        }
    }

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(aid)
    }

    fun showKick(kick: Boolean) {
        imgKick.visibility = if (kick) View.VISIBLE else View.GONE
    }

    /**
     * The role marker shows only when uid equals aid; an empty uid also matches an empty slot,
     * since TextUtils.equals finds two empty strings equal.
     */
    fun showRule(uid: String) {
        if (TextUtils.equals(uid, aid)) {
            img_role.visibility = View.VISIBLE
        } else {
            img_role.visibility = View.GONE
        }
    }
}
