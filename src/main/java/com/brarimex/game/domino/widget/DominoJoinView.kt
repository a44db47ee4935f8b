/*
 * Displays one game seat: a circular avatar and name for a joined player, or a blank slot when
 * none is given. join fills or clears the seat and always hides the kick and role icons, so
 * showKick and showRule must be called after join to show them again. aid holds the seated
 * player's uid, and isEmpty and showRule both compare against it.
 */
package com.brarimex.game.domino.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarimex.game.R
import com.brarimex.game.domino.model.PlayerInfo
import `in`.lanrelin.liveher.expansion.loadImage

class DominoJoinView : ConstraintLayout {

    private val img_main: ImageView
    private val img_role: ImageView
    private val img_head: ImageView
    var imgKick: ImageView
    private val txt_name: TextView
    /**
     * An empty string marks an unoccupied seat.
     */
    var aid = ""

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = View.inflate(context, R.layout.view_domino_join, this)
        img_main = view.findViewById(R.id.imgMain)
        img_role = view.findViewById(R.id.imgRole)
        imgKick = view.findViewById(R.id.imgKick)
        img_head = view.findViewById(R.id.imgHead)
        txt_name = view.findViewById(R.id.txtName)
    }

    fun join(user: PlayerInfo?) {
        user?.run {
            aid = uid
            img_head.loadImage(head, context) {
                placeholder(R.drawable.avatar_nor)
                circleCrop()
            }
            img_head.visibility = View.VISIBLE
            imgKick.visibility = View.GONE
            img_role.visibility = View.GONE
            txt_name.text = name
        } ?: run {
            aid = ""
            img_head.setImageResource(0)
            img_head.visibility = View.GONE
            imgKick.visibility = View.GONE
            img_role.visibility = View.GONE
            txt_name.text = ""
        }
    }

    fun isEmpty() = TextUtils.isEmpty(aid)

    fun showKick(kick: Boolean) {
        imgKick.visibility = if (kick) View.VISIBLE else View.GONE
    }

    fun showRule(uid: String) {
        // Only the seat whose aid equals uid shows the badge. An empty seat also matches an empty
        // uid.
        if (TextUtils.equals(uid, aid)) {
            img_role.visibility = View.VISIBLE
        } else {
            img_role.visibility = View.GONE
        }
    }
}
