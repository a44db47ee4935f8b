/*
 * Keeps a sorted, optionally size-limited list of room activity icons and maps each bean class to
 * a view type and holder. Every add path gives icons without a fixed type a fresh, descending
 * number from dnyType, then sorts and refreshes the whole list. The adapter listens on EventBus
 * for vote status changes, replacing any vote icon, and unregisters when the hosting lifecycle is
 * destroyed.
 */
package `in`.lanrelin.liveher.live.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.tencent.mars.xlog.Log

import `in`.lanrelin.liveher.event.VoteStatusEvent
import `in`.lanrelin.liveher.model.RoomActivityIconBean
import `in`.lanrelin.liveher.model.RoomMusicIconBean
import `in`.lanrelin.liveher.model.response.RoomBannerIconBean
import `in`.lanrelin.liveher.model.response.RoomEventNumBean
import `in`.lanrelin.liveher.model.response.RoomFunctionIconBean
import `in`.lanrelin.liveher.model.response.RoomGameIconBean
import `in`.lanrelin.liveher.model.response.RoomLuckyWheelIconBean
import `in`.lanrelin.liveher.model.response.RoomRocketV2IconBean
import `in`.lanrelin.liveher.model.response.RoomRoshamboIconBean
import `in`.lanrelin.liveher.model.response.RoomSmartWheelIconBean
import `in`.lanrelin.liveher.model.response.RoomSudIconBean
import `in`.lanrelin.liveher.model.response.RoomVoteBean
import `in`.lanrelin.liveher.ui.holder.NullHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ActivityIconAdapter(val mContext: Context): RecyclerArrayAdapter<RoomActivityIconBean>(mContext){

    /**
     * The context must be a LifecycleOwner or the cast throws; the observer ties EventBus
     * unregistration to onDestroy so the adapter does not stay registered past its host.
     */
    init {
        EventBus.getDefault().register(this)
        (mContext as LifecycleOwner).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                EventBus.getDefault().unregister(this@ActivityIconAdapter)
            }

        })
    }

    @Subscribe
    fun onVoteStatusChange(voteStatusEvent: VoteStatusEvent) {
        var refresh = false
        // Walks indices from the end so each removeAt leaves the lower, unvisited indices
        // unchanged; for [A, vote, B] it checks 2, removes 1, checks 0, then stops.
        var i = mObjects.size - 1
        if (i >= 0) {
            while (true) {
                val innerIndex = i - 1
                if (mObjects[i] is RoomVoteBean) {
                    mObjects.removeAt(i)
                    refresh = true
                }
                if (innerIndex < 0) {
                    break
                }
                i = innerIndex
            }
        }
        // Type 1 with data puts one new vote icon back through add, which already sorts and
        // notifies; otherwise a refresh is sent only if something was removed.
        if (voteStatusEvent.type == 1 && voteStatusEvent.voteData != null) {
            add(RoomVoteBean(voteStatusEvent.voteData))
        }else if (refresh) {
            notifyDataSetChanged()
        }
    }

    /**
     * These codes must match getViewType; any other code, including 0, gets a NullHolder.
     */
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        Log.d(TAG, "OnCreateViewHolder", " viewType:" +  viewType)
        return when(viewType) {
            1 -> RoomBannerIconHolder(parent, mContext)
            2 -> RoomRoshamIconHolder(parent)
            4 -> RoomLuckyWheelIconHolder(parent)
            5 -> RoomSmartWheelIconHolder(parent)
            8 -> RoomMusicIconHolder(parent)
            9 -> RoomSudIconHolder(parent)
            11 -> RoomEventNumHolder(parent, mContext)
            12 -> RoomVoteHolder(parent, mContext)
            13 -> RoomGameIconHolder(parent)
            15 -> RoomFunctionIconHolder(parent)
            14 -> RoomRocketV2Holder(parent)
            else -> NullHolder(context)
        }
    }
    /**
     * A position outside the data gives null, which matches no class and falls through to 0.
     */
    override fun getViewType(position: Int): Int {

        val item = allData.getOrNull(position);
        if (item is RoomBannerIconBean) {
            return 1
        }
        if (item is RoomRoshamboIconBean) {
            return 2
        }
        if (item is RoomLuckyWheelIconBean) {
            return 4
        }
        if (item is RoomSmartWheelIconBean) {
            return 5
        }
        if (item is RoomMusicIconBean) {
            return 8
        }
        if (item is RoomSudIconBean) {
            return 9
        }
        if (item is RoomEventNumBean) {
            return 11
        }
        if (item is RoomVoteBean) {
            return 12
        }
        if (item is RoomGameIconBean) {
            return 13
        }
        if (item is RoomRocketV2IconBean) {
            return 14
        }
        if (item is RoomFunctionIconBean) {
            return 15
        }

        return 0
    }

    // Next type handed out to icons without a fixed type (1, 2 or 999999), counting down
    var dnyType = 999998

    override fun onViewRecycled(holder: BaseViewHolder<*>) {
        super.onViewRecycled(holder)
        holder.onRecycle()
    }

    /**
     * With a null obj the safe-call assignment skips its right side, so no number is consumed; the
     * first plain icon gets 999997. addData receives 1, or 0 for null.
     */
    override fun add(obj: RoomActivityIconBean?) {
        if (obj?.type != 1 && obj?.type != 2 && obj?.type != 999999) {
            obj?.type = --dnyType
        }
        mEventDelegate?.addData(if (obj != null) 1 else 0)
        obj?.run {
            synchronized(mLock) {
                mObjects.add(this)
            }
        }
        // With a positive limit, the item at index 0 is dropped before the list is re-sorted;
        // remove also notifies.
        if (limit > 0) {
            if (mObjects.size > limit) {
                remove(0)
            }
        }
        // Ordering comes from the beans' own comparison, so insertion order does not decide where
        // the new item ends up.
        mObjects.sort()
        notifyDataSetChanged()
    }

    /**
     * Removal holds mLock like the adds, then refreshes the whole list.
     */
    override fun remove(position: Int): RoomActivityIconBean {
        val removeItem: RoomActivityIconBean
        synchronized(mLock) {
            removeItem = mObjects.removeAt(position)
        }
        notifyDataSetChanged()
        return removeItem
    }

    /**
     * The index is ignored: the item goes through add and lands wherever sorting places it.
     */
    override fun add(obj: RoomActivityIconBean?, index: Int) {
        add(obj)
    }

    /**
     * Batch form of add: numbers are assigned in collection order, addData gets the size or 0 for
     * null, and trimming repeats remove(0) until exactly limit items remain, each removal
     * notifying.
     */
    fun addAllnew(collection: List<RoomActivityIconBean>?) {
        collection?.forEach {
            if (it.type != 1 && it.type != 2 && it.type != 999999) {
                it.type = --dnyType
            }
        }

        mEventDelegate?.addData(if (collection != null) collection.size else 0)
        if (collection != null && collection.isNotEmpty()) {
            synchronized (mLock) {
                mObjects.addAll(collection)
            }
        }
        if (limit > 0) {
            if (mObjects.size > limit) {
                while (mObjects.size != limit) {
                    remove(0)
                }
            }
        }
        mObjects.sort()
        notifyDataSetChanged()
    }


    /**
     * Adds through the base class without assigning types or sorting, but still lowers dnyType
     * once per icon without a fixed type, so later adds get numbers below that count.
     */
    fun addAllKipe(collection: List<RoomActivityIconBean>?) {
        super.addAll(collection)

        collection?.forEach {
            if (it.type != 1 && it.type != 2 && it.type != 999999) {
                --dnyType
            }
        }
    }


}
