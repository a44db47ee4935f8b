/*
 * Shows one seat in a who-is-spy join grid: a player's circular avatar and name, or an add
 * placeholder when the seat is free. join fills or clears the seat and stores the player's uid in
 * `aid`, which isEmpty and showRule later compare against, so join must run before those checks
 * mean anything. Every join hides the kick and role badges, and callers show them again with
 * showKick and showRule.
 */
package com.brarimex.game.whoisspy.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.brarimex.game.R

import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.model.WhoIsSpyPlayerInfo

class WhoIsSpyJoinView : ConstraintLayout {

    private var img_main: ImageView
    private var img_role: ImageView
    var imgKick: ImageView
    private var txt_name: TextView

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(context, R.layout.view_whoisspy_join, this)
        img_main = view.findViewById(R.id.imgMain)
        img_role = view.findViewById(R.id.imgRole)
        imgKick = view.findViewById(R.id.imgKick)
        txt_name = view.findViewById(R.id.txtName)
    }

    /**
     * Holds the seated player's uid, or an empty string when no one sits here; isEmpty reads the
     * seat as free whenever this is empty.
     */
    var aid: String = ""

    fun join(
        user: WhoIsSpyPlayerInfo?
    ) {
        user?.let {
            aid = it.uid
            img_main.loadImage(it.head, context) {
                placeholder(R.drawable.avatar_nor)
                circleCrop()
            }
            imgKick.visibility = GONE
            img_role.visibility = GONE
            txt_name.text = it.name
        } ?: run {
            aid = ""
            img_main.setImageResource(R.drawable.img_whoisspy_join_view_add_bg)
            imgKick.visibility = GONE
            img_role.visibility = GONE
            txt_name.text = ""
        }
    }

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(aid)
    }

    fun showKick(kick: Boolean) {
        imgKick.visibility = if (kick) VISIBLE else GONE
    }

    fun showRule(uid: String) {
        if (TextUtils.equals(uid, aid)) {
            img_role.visibility = VISIBLE
        } else {
            img_role.visibility = GONE
        }
    }
}
