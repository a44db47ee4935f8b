/*
 * Fills one card of a PK list from a PksquareBean, looking up each view by id in itemView on every
 * setData call. pk_status drives the card: 1 shows the watch label and the challenger's avatar,
 * name and medal. Any other value shows the challenge label, a local placeholder image in the
 * challenger slot and the loading text, and 0 also starts a waiting spinner. A null bean leaves
 * the card untouched.
 */
package com.brarimex.room_pk.ui.holder

import android.widget.ImageView
import android.widget.TextView
import com.brarimex.room_pk.R
import com.brarimex.room_pk.model.PksquareBean
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadDrawable
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.widget.XLoadingView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import android.view.View

class PksqureHolder(itemView: View) : BaseViewHolder<PksquareBean>(itemView) {

    override fun setData(data: PksquareBean?) {
        data?.run {
            // The pill's 14 dp rounded background and its text both switch on pk_status equal to
            // 1, so colour and label always agree.
            itemView.findViewById<TextView>(R.id.txtPkgardenItemPkstatus)
                .setBackground(
                    radiusDrawable(
                        14.dp,
                        (if (pk_status == 1) 0x6aea92 else 0xf9bc01).getColor()
                    )
                )
            itemView.findViewById<TextView>(R.id.txtPkgardenItemPkstatus)
                .setText(if (pk_status == 1) R.string.pk_watch else R.string.pk_challenge);
            itemView.findViewById<ImageView>(R.id.imgPkgardenItemPkgicon)
                .loadImage(pk_gift_icon, itemView.context)
            itemView.findViewById<ImageView>(R.id.imgPkgardenItemCreatorhead)
                .loadImage(pk_creator_info.head, itemView.context) {
                    circleCrop()
                    placeholder(R.drawable.avatar_nor)
                }
            itemView.findViewById<TextView>(R.id.txtPkgardenItemCreatorname).apply {
                text = pk_creator_info.name
                // An empty medal clears the compound drawable so a recycled row keeps no old
                // medal. Otherwise the loaded drawable is sized to 16 dp, given 2 dp padding and
                // placed at the start side.
                if (pk_creator_info.vipMedal.isEmpty()) {
                    setCompoundDrawablesRelative(null, null, null, null)
                } else {
                    loadDrawable(pk_creator_info.vipMedal, context, onLoadComplete = {
                        setBounds(0, 0, 16.dp, 16.dp)
                        compoundDrawablePadding = 2.dp
                        setCompoundDrawablesRelative(this, null, null, null)
                    })
                }
            }
            itemView.findViewById<TextView>(R.id.imgPkgardenItemPktimes).text = pk_time

            // The spinner is started and shown only for pk_status 0; start runs inside the
            // visibility expression before VISIBLE is returned.
            itemView.findViewById<XLoadingView>(R.id.xlvPkgardenItemWaiting).apply {
                visibility =
                    if (pk_status == 0) {
                        start()
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }
            itemView.findViewById<ImageView>(R.id.imgPkgardenItemChallengerhead)
                .loadImage(
                    if (pk_status == 1) {
                        pk_challenger_info.head
                    } else {
                        R.drawable.bg_pkgarden_item_waiting
                    }, itemView.context
                ) {
                    circleCrop()
                    placeholder(R.drawable.avatar_nor)
                }
            itemView.findViewById<TextView>(R.id.txtPkgardenItemChallengername)
                .apply {
                    // The text expression also sets the medal as a side effect. Status 1 applies
                    // or clears the challenger medal and yields the name; any other status clears
                    // it and yields the waiting string.
                    text =
                        if (pk_status == 1) {
                            if (pk_challenger_info.vipMedal.isEmpty()) {
                                setCompoundDrawablesRelative(null, null, null, null)
                            } else {
                                loadDrawable(pk_challenger_info.vipMedal, context, onLoadComplete = {
                                    setBounds(0, 0, 16.dp, 16.dp)
                                    compoundDrawablePadding = 2.dp
                                    setCompoundDrawablesRelative(this, null, null, null)
                                })
                            }
                            pk_challenger_info.name
                        } else {
                            setCompoundDrawablesRelative(null, null, null, null)
                            context.getString(R.string.dialog_loading_waiting);
                        }
                }

        }
    }
}
