/*
 * Renders a vote result message in the room chat list. The message's content object is cast to a
 * VoteResponse, and the header shows either a gift icon or a voter count depending on the vote
 * type. The options are listed in a nested RecyclerView, where that same vote type picks one row
 * holder for every option: GiftResultViewHolder for gift votes and SubjectResultViewHolder
 * otherwise.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.ItemRoomVoteResultBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.loadImage
import `in`.lanrelin.liveher.expansion.toRoundRect
import `in`.lanrelin.liveher.model.ZegoRoomMessage
import `in`.lanrelin.liveher.model.response.OptionItem
import `in`.lanrelin.liveher.model.response.VoteResponse
import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

class RoomVoteResultHolder(val parent:ViewGroup):BaseViewHolder<ZegoRoomMessage>(parent,R.layout.item_room_vote_result) {
    override fun setData(data: ZegoRoomMessage) {
        with(parent.context){
            with(ItemRoomVoteResultBinding.bind(itemView)){
                root.toRoundRect(8.dp)
                // The cast throws if contentObj holds anything other than a VoteResponse, so only
                // vote result messages may be routed to this holder.
                val voteResponse=data.contentObj as VoteResponse
                if (voteResponse.type==0){
                    //礼物投票
                    mTitleIcon.loadImage(voteResponse.optionList[0].giftIcon,context)
                    mTitleIcon.visibility=View.VISIBLE
                    mSubTitleView.visibility=View.GONE
                }else{
                    //subject
                    mSubTitleView.text=getString(R.string.n_votes_of_all,voteResponse.votingUserNum.toString())
                    mTitleIcon.visibility=View.GONE
                    mSubTitleView.visibility=View.VISIBLE
                }
                mRecyclerView.layoutManager=LinearLayoutManager(parent.context)
                // Copied into a local so the anonymous adapter reads a fixed value; every row gets
                // the same view type, for example vote type 0 gives view type 0 to all rows.
                val voteType=voteResponse.type
                mRecyclerView.adapter=object :CommonAdapter<OptionItem>(parent.context){
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int,
                        context: Context
                    ): BaseViewHolder<OptionItem> {
                        return if (viewType==0)GiftResultViewHolder(parent)
                        else SubjectResultViewHolder(parent)
                    }

                    override fun getViewType(position: Int): Int {
                        return if (voteType==0)0
                        else 1
                    }
                }.apply {
                    addAll(voteResponse.optionList)
                }
            }
        }
    }
}
