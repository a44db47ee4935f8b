/*
 * App-level helpers, part two: the adapter behind a recycler view (kept in the AppExtKt class
 * for Java callers).
 */
@file:JvmName("AppExtKt")
@file:JvmMultifileClass

package `in`.lanrelin.liveher.expansion

import androidx.recyclerview.widget.RecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView
import `in`.lanrelin.liveher.widget.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * The list adapter of the recycler view, when it is a RecyclerArrayAdapter.
 */
@Suppress("UNCHECKED_CAST")
val RecyclerView.mAdapter: RecyclerArrayAdapter<Any>?
    get() = adapter as? RecyclerArrayAdapter<Any>

@Suppress("UNCHECKED_CAST")
val EasyRecyclerView.mAdapter: RecyclerArrayAdapter<Any>?
    get() = adapter as? RecyclerArrayAdapter<Any>
