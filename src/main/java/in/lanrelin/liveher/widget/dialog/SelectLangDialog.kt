/*
 * Lets the user pick the app language on the login screen: tapping a language closes the dialog
 * and hands the tapped view to the callback, which tells them apart by id
 * (mTxtLangTypeOne, mTxtLangTypeTwo).
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import `in`.lanrelin.liveher.databinding.DialogSelectLangBinding

class SelectLangDialog(context: Context, private val onSelect: (View) -> Unit) : AppCompatDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSelectLangBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val click = View.OnClickListener {
            dismiss()
            onSelect(it)
        }
        binding.mTxtLangTypeOne.setOnClickListener(click)
        binding.mTxtLangTypeTwo.setOnClickListener(click)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val margin = (40 * context.resources.displayMetrics.density).toInt()
            attributes = attributes.apply {
                width = context.resources.displayMetrics.widthPixels - margin * 2
                gravity = Gravity.CENTER
            }
        }
    }
}
