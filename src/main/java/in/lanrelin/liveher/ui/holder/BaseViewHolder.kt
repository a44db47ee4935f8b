/*
 * A RecyclerView holder over a view binding, for the plain RecyclerView adapters of the banner
 * header (ranking and activity center pages).
 */
package `in`.lanrelin.liveher.ui.holder

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BaseViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
