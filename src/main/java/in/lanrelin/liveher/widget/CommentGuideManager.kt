/*
 * Quick comment suggestions under a moment: fills a horizontal list with short phrases (English
 * and Arabic), and hands the tapped one to the callback so the host can insert it. The list is
 * hidden once the owner is destroyed.
 */
package `in`.lanrelin.liveher.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CommentGuideManager {

    data class GuideWord(val commentEn: String, val commentAr: String)

    val words = listOf(
        GuideWord("Nice! ", "رائع! "),
        GuideWord("So beautiful ", "جميل جدا "),
        GuideWord("Well said ", "كلام جميل "),
        GuideWord("Haha ", "هههه "),
        GuideWord("I agree ", "أوافق "),
        GuideWord("Love it ", "أحببته ")
    )

    fun init(listView: RecyclerView, owner: LifecycleOwner, onPick: (GuideWord) -> Unit) {
        val rtl = listView.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val density = listView.resources.displayMetrics.density
        listView.layoutManager = LinearLayoutManager(listView.context, RecyclerView.HORIZONTAL, false)
        listView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val chip = TextView(parent.context).apply {
                    textSize = 13f
                    setTextColor(Color.parseColor("#FF555555"))
                    val padH = (12 * density).toInt()
                    val padV = (6 * density).toInt()
                    setPadding(padH, padV, padH, padV)
                    background = GradientDrawable().apply {
                        setColor(Color.parseColor("#FFF2F3F5"))
                        cornerRadius = 14 * density
                    }
                    layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        marginEnd = (8 * density).toInt()
                    }
                }
                return object : RecyclerView.ViewHolder(chip) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val word = words[position]
                (holder.itemView as TextView).text = (if (rtl) word.commentAr else word.commentEn).trim()
                holder.itemView.setOnClickListener { onPick(word) }
            }

            override fun getItemCount(): Int = words.size
        }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listView.adapter = null
            }
        })
    }
}
