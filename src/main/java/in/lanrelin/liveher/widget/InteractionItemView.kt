/*
 * Hosts an inflated editor and a delete icon, and copies the editor's content onto the view
 * itself. After each edit, the trimmed text becomes the view's tag, and the selected state shows
 * whether that text is non-blank. A caller registers a change callback, and the watcher is removed
 * when the view leaves the window.
 */
package `in`.lanrelin.liveher.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.InteractionItemViewBinding

class InteractionItemView(
    mContext: Context,
    set: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(mContext, set, defStyle) {

    constructor(mContext: Context, set: AttributeSet?) : this(mContext, set, 0)

    private val mBinding =
        InteractionItemViewBinding.bind(LayoutInflater.from(mContext).inflate(R.layout.interaction_item_view, this, true))
    /**
     * This holds only the most recently added watcher, and that is the one removed on detach.
     */
    private var mTextWatcher: TextWatcher? =null
    fun getDeleteIconView(): ImageView {
        return mBinding.mDeleteView
    }

   fun addTextChangeListener(callback: () -> Unit){
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // For input "  ab " the tag becomes "ab" and the view is selected; for "   " the tag
            // is empty and the view is deselected. The callback runs after both are updated, so it
            // can read them.
            override fun afterTextChanged(editable: Editable?) {
                // The trimmed text is kept as the tag; the view is selected while it is not blank
                val text = editable?.toString()?.trim()?:""
                this@InteractionItemView.tag = text
                this@InteractionItemView.isSelected = text.length>0
                callback()

            }

        }
       mBinding.mEditView.addTextChangedListener(watcher)
       this.mTextWatcher = watcher
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.mTextWatcher?.let {
            mBinding.mEditView.removeTextChangedListener(it)
        }



    }
}
