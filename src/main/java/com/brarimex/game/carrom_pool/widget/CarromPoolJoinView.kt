/*
 * Shows one player slot of the carrom-pool join screen. The constructor inflates
 * view_carrom_pool_join into this layout and keeps its child views. join fills or empties the slot
 * from a PlayerInfo, and aid records who holds it. join always hides the kick and role icons, so
 * showKick and showRule must be called after it to take effect.
 */
package com.brarimex.game.carrom_pool.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarimex.game.R
import com.brarimex.game.carrom_pool.model.PlayerInfo
import `in`.lanrelin.liveher.expansion.loadImage

class CarromPoolJoinView : ConstraintLayout {
    private lateinit var img_head: ImageView
    private lateinit var img_main: ImageView
    private lateinit var img_role: ImageView
    lateinit var imgKick: ImageView
    private lateinit var txt_name: TextView
    /**
     * Holds the occupant's uid; an empty value marks the slot as vacant, which is what isEmpty
     * checks.
     */
    var aid: String = ""

    /**
     * Both constructors take attributes, so the view is inflated from XML or built with attrs
     * passed in explicitly, which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val view = View.inflate(context, R.layout.view_carrom_pool_join, this)
        img_main = view.findViewById(R.id.imgMain)
        img_role = view.findViewById(R.id.imgRole)
        imgKick = view.findViewById(R.id.imgKick)
        img_head = view.findViewById(R.id.imgHead)
        txt_name = view.findViewById(R.id.txtName)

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
            // Resource 0 clears any avatar loaded earlier, so a reused slot shows no stale head.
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
     * The role icon shows only when the given uid equals this slot's occupant. Calling this on
     * every slot marks the matching slot and hides the icon on the others.
     */
    fun showRule(uid: String) {
        if (TextUtils.equals(uid, aid)) {
            img_role.visibility = View.VISIBLE
        } else {
            img_role.visibility = View.GONE
        }
    }
}
