/*
 * The page of a list fragment without a title bar: a list (id recyclerView) with the hint view
 * (id hintView) over it, on the page colour; the NotBg form has a transparent background for
 * pages that sit on a picture.
 */
@file:JvmName("RecyclerViewLayout")

package `in`.lanrelin.liveher.layout

import android.view.View
import androidx.fragment.app.Fragment
import `in`.lanrelin.liveher.R

fun createRecyclerViewLayoutNotBar(fragment: Fragment): View =
    fragment.layoutInflater.inflate(R.layout.layout_recycler_view_not_bar, null, false)

fun Fragment.createRecyclerViewLayoutNotBg(): View =
    layoutInflater.inflate(R.layout.layout_recycler_view_not_bg, null, false)
