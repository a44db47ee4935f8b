/*
 * The greetings from new users; taps on a row go to the click listener.
 */
package `in`.lanrelin.liveher.ui.adapter

import android.content.Context
import android.view.ViewGroup
import `in`.lanrelin.liveher.model.GreetingBean
import `in`.lanrelin.liveher.ui.holder.NewGreetingClickListener
import `in`.lanrelin.liveher.ui.holder.NewGreetingHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.BaseViewHolder
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * clickListener may be null and is handed unchanged to every holder; what a row does when tapped
 * without a listener is decided in NewGreetingHolder.
 */
class NewGreetingAdapter(context: Context, val clickListener: NewGreetingClickListener?) : RecyclerArrayAdapter<GreetingBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        // One holder type serves every row; !! throws on a null parent.
        return NewGreetingHolder(parent!!, clickListener)
    }
}
