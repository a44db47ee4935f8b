/*
 * The holder of the topic profile's member list itself: the members are shown in the panels
 * that head the list, so a list row shows nothing.
 */
package `in`.lanrelin.liveher.moments.ui

import android.view.View
import com.blankj.utilcode.util.Utils
import `in`.lanrelin.liveher.moments.api.TopicProfileApi
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class TopicMemberViewHolder : BaseViewHolder<TopicProfileApi.TopicMember>(View(Utils.getApp()))
