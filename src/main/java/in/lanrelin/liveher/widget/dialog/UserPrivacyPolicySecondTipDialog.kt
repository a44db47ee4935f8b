/*
 * Shows a tip dialog that cannot be cancelled. It is full-width and centered, and its description
 * text carries three tappable links. Its two buttons both close it and then call the listener
 * passed in. onCreate inflates the layout, blocks back-press and outside-touch dismissal, styles
 * the window, wires the buttons and finally attaches the links. Each link opens WebActivity with a
 * "title" extra, a "url" extra and an "is_slang" extra set to false.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import `in`.lanrelin.liveher.BaseDialog
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogUserScecondTipBinding
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.ui.act.WebActivity
import `in`.lanrelin.liveher.widget.link_builder.Link
import `in`.lanrelin.liveher.widget.link_builder.applyLinks

class UserPrivacyPolicySecondTipDialog(context: Context, val listener: View.OnClickListener) : BaseDialog(context, R.style.base_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogUserScecondTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Together with the next line, this leaves the two buttons as the only way the user can
        // close the dialog, so the listener is reached by an explicit tap.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            attributes = attributes.apply {
                // Dims the screen behind to half. With MATCH_PARENT width and the transparent
                // window background set below, the layout's own drawables form the visible card
                // edges.
                dimAmount= 0.5F
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.CENTER)
        }

        // Disagree and agree run identical steps: dismiss first, then call the listener, so the
        // listener runs after the dialog has been asked to close.
        binding.tvDisagree.setOnClickListenerDebounced {
            dismiss()
            listener.onClick(this)
        }

        binding.tvAgree.setOnClickListenerDebounced {
            dismiss()
            listener.onClick(this)
        }

        binding.tvDesc.apply {
            // Returning true consumes the long press, so it goes no further than this listener
            // while taps on the links still reach their spans.
            setOnLongClickListener {
                true
            }
            // All three links share one color and no underline. Only the label, the title extra
            // and the page passed to WebActivity differ.
            applyLinks(
                listOf(
                    Link(context.resources.getString(R.string.user_agreement))
                        .setTextColor(Color.parseColor("#34d1ff"))
                        .setUnderlined(false)
                        .setOnClickListener {
                            val intent = Intent(context, WebActivity::class.java)
                            // 用户协议
                            intent.putExtra("title", resources.getString(R.string.user_agreement))
                            intent.putExtra("url","https://static.app.example/about/agreement.html")
                            intent.putExtra("is_slang", false)
                            context.startActivity(intent)
                        },
                    Link(context.resources.getString(R.string.user_secret))
                        .setTextColor(Color.parseColor("#34d1ff"))
                        .setUnderlined(false)
                        .setOnClickListener {
                            val intent = Intent(context, WebActivity::class.java)
                            // 隐私协议
                            intent.putExtra("title", resources.getString(R.string.user_secret))
                            intent.putExtra("url","https://static.app.example/about/privacy.html")
                            intent.putExtra("is_slang", false)
                            context.startActivity(intent)
                        },
                    Link(context.resources.getString(R.string.user_community_guidelines))
                        .setTextColor(Color.parseColor("#34d1ff"))
                        .setUnderlined(false)
                        .setOnClickListener {
                            val intent = Intent(context, WebActivity::class.java)
                            // 社区指导原则
                            intent.putExtra("title", resources.getString(R.string.user_community_guidelines))
                            intent.putExtra("url","https://static.app.example/about/community.html")
                            intent.putExtra("is_slang", false)
                            context.startActivity(intent)
                        },
                )
            )
        }
    }
}
