/*
 * Backs an image picker grid that holds up to maxsize LocalMedia entries plus one trailing "add"
 * tile, a sentinel whose id is -1. submit fills the list, removeItem deletes an image and then
 * shows or hides the tile, and getImgList returns the images without it. Touch-drag reordering
 * comes through onItemMove and isDragAble, which never move the tile. Clicks reach onAddClick and
 * onDelClick through the holders built in onCreateViewHolder.
 */
package `in`.lanrelin.liveher.moments.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sq.lib.photo.selector.entity.LocalMedia

import `in`.lanrelin.liveher.ui.adapter.CommonAdapter
import `in`.lanrelin.liveher.widget.easyrecyclerview.DragAndSwipeAdapterInterface
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder

import java.util.Collections

class PostImgAdapter(private val context: Context, private var maxsize: Int) :
    CommonAdapter<LocalMedia>(context), DragAndSwipeAdapterInterface {

    /**
     * One shared sentinel instance is reused as the add tile every time; every check in this class
     * finds it by id == -1L, not by reference.
     */
    private val addItem = LocalMedia().apply {
        id = -1
    }

    /**
     * The new limit is not applied to the rows already present; it only takes effect in the next
     * submit or removeItem.
     */
    fun setMaxsize(max: Int) {
        maxsize = max
        notifyDataSetChanged()
    }

    /**
     * Images past maxsize are dropped. The add tile is appended only when some images remain and
     * there is room for more. For example, with maxsize 9, a list of 12 gives 9 rows and no tile,
     * 3 images give 4 rows, and an empty or null list gives no rows at all.
     */
    fun submit(list: List<LocalMedia>?) {
        val tempList = ArrayList<LocalMedia>()
        if (!list.isNullOrEmpty()) {
            val tempData = if (list.size > maxsize) {
                list.subList(0, maxsize)
            } else {
                list
            }
            tempList.addAll(tempData)
            if (tempData.size < maxsize && tempData.isNotEmpty()) {
                tempList.add(addItem)
            }
        }
        clear()
        addAll(tempList)
        notifyDataSetChanged()
    }

    /**
     * position is a data index, not an adapter position. Removing the add tile itself is ignored.
     */
    fun removeItem(position: Int) {
        if (position >= 0 && position < count) {
            val canceledItem = mObjects.getOrNull(position)
            canceledItem ?: return
            if (canceledItem.id == -1L) {
                return
            }
            remove(position)

            val dataCount = getImgList().size
            val hasAddItem = mObjects.any { it.id == -1L }
            // With no images left, the tile is removed too, which matches what submit does for an
            // empty list.
            if (dataCount == 0) {
                if (hasAddItem) {
                    val addIndex = mObjects.indexOfFirst { it.id == -1L }
                    if (addIndex >= 0) {
                        remove(addIndex)
                    }
                }
            } else if (dataCount < maxsize) {
                if (hasAddItem) {
                    //不做操作
                } else {
                    add(addItem)
                }

                val addIndex = mObjects.indexOfFirst { it.id == -1L }
                val lastPos = mObjects.size - 1
                if (addIndex >= 0 && addIndex != lastPos) {
                    Collections.swap(mObjects, addIndex, lastPos)
                    // Adapter positions sit headerCount rows after data indices.
                    notifyItemMoved(addIndex + headerCount, lastPos + headerCount)
                }

            } else {
                // At or above the limit, there is no room to add, so the tile is dropped.
                if (hasAddItem) {
                    val addIndex = mObjects.indexOfFirst { it.id == -1L }
                    if (addIndex >= 0) {
                        remove(addIndex)
                    }
                }
            }

        }
    }

    /**
     * Returns a new list each call, so changing it does not touch the adapter.
     */
    fun getImgList(): ArrayList<LocalMedia> {
        val tempList = ArrayList<LocalMedia>()
        mObjects.forEach {
            if (it.id != -1L) {
                tempList.add(it)
            }
        }
        return tempList
    }

    var onDelClick: ((position: Int, item: LocalMedia) -> Unit)? = null
    var onAddClick: (() -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
        context: Context
    ): BaseViewHolder<LocalMedia> {
        // The delete callback receives an adapter position. It subtracts headerCount to get a data
        // index, checks bounds, and never reports the add tile.
        return object :
            PostImgViewHolder(parent, {
                onAddClick?.invoke()
            }, { position ->
                val index = position - headerCount
                if (index >= 0 && index < count) {
                    mObjects.getOrNull(index)?.let { item ->
                        if (item.id != -1L) {
                            onDelClick?.invoke(index, item)
                        }
                    }
                }
            }) {}
    }

    /**
     * Drags that start or end on the add tile are refused. The dragged item bubbles one adjacent
     * swap at a time, so the items between shift by one: moving index 0 to 2 in [a,b,c] gives
     * [b,c,a].
     */
    override fun onItemMove(
        source: RecyclerView.ViewHolder,
        fromPos: Int,
        target: RecyclerView.ViewHolder,
        toPos: Int
    ) {
        if (inRange(fromPos) && inRange(toPos)) {
            val fromObj = mObjects.getOrNull(fromPos)
            val toObj = mObjects.getOrNull(toPos)
            if (fromObj != null && fromObj.id == -1L) {
                return
            }
            if (toObj != null && toObj.id == -1L) {
                return
            }
            // 向下交换
            if (fromPos < toPos) {
                // The scan returns as soon as it meets the add tile, and in that case
                // notifyItemMoved is skipped.
                for (i in fromPos until toPos) {
                    mObjects.getOrNull(i)?.let {
                        if (it.id == -1L) {
                            return
                        }
                    }
                    mObjects.getOrNull(i + 1)?.let {
                        if (it.id == -1L) {
                            return
                        }
                    }
                    Collections.swap(mObjects, i, i + 1)
                }
                // 向上交换
            } else {
                for (i in fromPos downTo toPos + 1) {
                    mObjects.getOrNull(i)?.let {
                        if (it.id == -1L) {
                            return
                        }
                    }
                    mObjects.getOrNull(i - 1)?.let {
                        if (it.id == -1L) {
                            return
                        }
                    }
                    Collections.swap(mObjects, i, i - 1)
                }
            }
            notifyItemMoved(fromPos, toPos)
        }
    }

    /// <summary>
    /// 位置是否在范围内
    /// </summary>
    private fun inRange(position: Int): Boolean {
        return position >= 0 && position < count
    }

    /**
     * A position with no item counts as draggable; only the add tile is locked.
     */
    override fun isDragAble(position: Int): Boolean {
        val item = mObjects.getOrNull(position)
        item ?: return true
        if (item.id == -1L) {
            return false
        }
        return true
    }

    override fun onItemSwiped(source: RecyclerView.ViewHolder) {

    }

    override fun onItemDragStart(source: RecyclerView.ViewHolder?) {

    }

    override fun onItemDragEnd(source: RecyclerView.ViewHolder) {

    }

}
