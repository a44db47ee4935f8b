/*
 * Shows a dialog that cannot be closed with the back key, where the user writes an appeal and
 * submits it. The submit button starts disabled and grey. A text watcher on the description field
 * enables it, recolours it and updates a character counter on each edit. On submit, the dialog
 * builds a JSON body with the message and posts it to the ban feedback endpoint, then dismisses;
 * "appeal sent" is toasted when the server takes it, its message when it refuses or fails.
 * The body also carries the uid and token passed in, but only when none are stored locally. Every
 * dismissal, from submit or cancel, reaches changeDismiss through the dismiss listener.
 */
package `in`.lanrelin.liveher.widget.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import `in`.lanrelin.liveher.R
import `in`.lanrelin.liveher.databinding.DialogAppealBinding
import `in`.lanrelin.liveher.expansion.dp
import `in`.lanrelin.liveher.expansion.getColor
import `in`.lanrelin.liveher.expansion.getKey
import `in`.lanrelin.liveher.expansion.radiusDrawable
import `in`.lanrelin.liveher.expansion.setOnClickListenerDebounced
import `in`.lanrelin.liveher.expansion.toJson
import `in`.lanrelin.liveher.expansion.toastShort
import `in`.lanrelin.liveher.http.HttpUrls
import `in`.lanrelin.liveher.mmkv.YSPreferencesManager
import `in`.lanrelin.liveher.net.request.OKGoRequest

/**
 * 申述弹框
 */
class AppealDialog(
    mContext: Context,
    private val rid: Int,
    private val uid: String,
    private val token: String,
    private val changeDismiss: () -> Unit
) : YSBindingDialog<DialogAppealBinding>(
    mContext,
    themeId = R.style.Dialog_Alert
) {
    override fun onCreateViewBinding(): DialogAppealBinding {
        // The decor view is passed as the parent with attach set to false, so the root's layout
        // attributes become layout params without the view being added; a null window leaves the
        // parent null.
        return DialogAppealBinding.inflate(layoutInflater, window?.decorView as? ViewGroup, false)
    }

    override fun DialogAppealBinding.init() {
        // The back key cannot close the dialog, so it normally ends through the cancel or submit
        // buttons.
        setCancelable(false)
        txtAppealYourid.text = rid.toString()

        // The field starts empty and the watcher only fires on edits, so this initial disabled
        // look stands in for the empty case.
        txtAppealSubmit.isEnabled = false
        txtAppealSubmit.setTextColor(getColor(0xFFC2C6CC))
        txtAppealSubmit.background = radiusDrawable(50.dp, getColor(0xFFF2F7FA))
        txtAppealSubmit.setOnClickListenerDebounced {
            val request = OKGoRequest<Any>()
            val js = toJson {
                put("msg", edtAppealDesc.text.toString())
                // Only send the dialog's credentials when none are stored locally
                val uidKey = YSPreferencesManager.prefix.getKey("uid")
                // A null MMKV instance falls back to an empty string, so the dialog's uid is sent
                // in that case as well.
                if ((YSPreferencesManager.getMMMKV()?.getString(uidKey, "") ?: "").isEmpty()) {
                    put("uid", uid)
                }
                val tokenKey = YSPreferencesManager.prefix.getKey("token")
                if ((YSPreferencesManager.getMMMKV()?.getString(tokenKey, "") ?: "").isEmpty()) {
                    put("token", token)
                }
            }
            // Success is told only once the server has taken the appeal; a refusal or a failure tells its message.
            request.post3(HttpUrls.BAN_DEV_FEEDBACK, js, success = { toastShort(R.string.appeal_success) }, error = { toastShort(it) })
            // Dismissing fires the listener set below, so changeDismiss runs right after the
            // request is issued.
            dismiss()
        }

        txtAppealCancel.setOnClickListenerDebounced {
            dismiss()
        }

        edtAppealDesc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The button enables whenever the field has any text; typing and then deleting
                // everything disables it again.
                txtAppealSubmit.isEnabled =
                    edtAppealDesc.text.toString().isNotEmpty()
                txtAppealSubmit.background =
                    radiusDrawable(
                        50.dp, if (txtAppealSubmit.isEnabled) {
                            (txtAppealSubmit.isEnabled).let {
                                getColor(0xFF34D1FF)
                            }
                        } else {
                            getColor(0xFFC2C6CC)
                        }
                    )
                txtAppealSubmit.setTextColor((txtAppealSubmit.isEnabled).let {
                    if (it) {
                        Color.WHITE
                    } else {
                        Color.BLACK
                    }
                })

                edtAppealDesc.let {
                    // The counter shows the current length over a fixed 150, for example "12/150";
                    // this line only displays the number.
                    txtAppealNum.text = "${it.text.toString().length}/150"
                }
            }
        })

        setOnDismissListener {
            // This runs for every dismissal path, including cancel.
            changeDismiss.invoke()
        }
    }

}
