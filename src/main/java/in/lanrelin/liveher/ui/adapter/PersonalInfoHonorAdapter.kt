/*
 * The honors on the personal page, one PersonalInfoHonorHolder per honor.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.response.HonorItem
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * PersonalInfoHonorHolder has no import, so it resolves from this same package; rows are HonorItem
 * beans kept in the base list.
 */
class PersonalInfoHonorAdapter(context: Context) : RecyclerArrayAdapter<HonorItem>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // viewType is ignored and !! throws on a null parent.
        return PersonalInfoHonorHolder(parent!!)
    }
}
