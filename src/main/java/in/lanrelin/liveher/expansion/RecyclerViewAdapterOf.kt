/*
 * getMAdapter with the item type named by the caller, e.g. getMAdapter<TopicItem>(): the list's
 * adapter as a RecyclerArrayAdapter of that type, or null when it is none. The untyped form stays
 * in RecyclerViewExtKt.
 */
@file:JvmName("RecyclerViewAdapterOf")

package `in`.lanrelin.liveher.expansion

import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

@Suppress("UNCHECKED_CAST")
@JvmName("getMAdapterOf")
fun <T> RecyclerView.getMAdapter(): RecyclerArrayAdapter<T>? = adapter as? RecyclerArrayAdapter<T>

@Suppress("UNCHECKED_CAST")
@JvmName("getMAdapterOf")
fun <T> EasyRecyclerView.getMAdapter(): RecyclerArrayAdapter<T>? = adapter as? RecyclerArrayAdapter<T>
