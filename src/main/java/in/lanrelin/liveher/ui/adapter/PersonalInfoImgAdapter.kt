/*
 * The eight picture slots of the profile editor. A slot holding a picture (type 1) shows it with a
 * delete button, whose taps go to onDelete with the slot's position and bean; the other slots
 * (type 0 guide, type 2 removed) show the guide tile. Only pictures can be dragged, and only over
 * other pictures. The page switches automatic notifications off and redraws through
 * submitEightSlots and updateItem.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.listeners.InnerItemOnclickListener
import `in`.lanrelin.liveher.model.PersonalImageBean
import `in`.lanrelin.liveher.ui.holder.PersonalImageGuideHolder
import `in`.lanrelin.liveher.ui.holder.PersonalImageHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter
import java.util.Collections

class PersonalInfoImgAdapter(
    context: Context,
    private val onDelete: (Int, PersonalImageBean, PersonalInfoImgAdapter) -> Unit
) : RecyclerArrayAdapter<PersonalImageBean>(context) {

    private val deleteListener = object : InnerItemOnclickListener<PersonalImageBean> {
        override fun innerClick(pos: Int, data: PersonalImageBean, v: View) {
            onDelete(pos, data, this@PersonalInfoImgAdapter)
        }
    }

    override fun getViewType(position: Int): Int = if (getItem(position).type == 1) 1 else 0

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return if (viewType == 1) PersonalImageHolder(parent!!, deleteListener) else PersonalImageGuideHolder(parent!!)
    }

    /**
     * How many slots hold a picture.
     */
    fun getImages(): Int = allData.count { it.type == 1 }

    /** The same count in property form. */
    @get:JvmName("imageCount")
    val images: Int
        get() = getImages()

    fun isDragAble(position: Int): Boolean = allData.getOrNull(position)?.type == 1

    /**
     * Moves a picture over the neighbouring pictures one swap at a time; a move that starts or ends
     * on a slot without a picture is refused.
     */
    fun onItemMove(source: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int) {
        if (!isDragAble(fromPos) || !isDragAble(toPos)) return
        if (fromPos < toPos) {
            for (i in fromPos until toPos) Collections.swap(mObjects, i, i + 1)
        } else {
            for (i in fromPos downTo toPos + 1) Collections.swap(mObjects, i, i - 1)
        }
        notifyItemMoved(fromPos + headerCount, toPos + headerCount)
    }

    /**
     * Replaces all slots and redraws the grid.
     */
    fun submitEightSlots(list: List<PersonalImageBean>) {
        mObjects.clear()
        mObjects.addAll(list)
        notifyDataSetChanged()
    }

    override fun updateItem(index: Int) {
        notifyItemChanged(index + headerCount)
    }
}
