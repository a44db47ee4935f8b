/*
 * Lists the WhatsApp contacts of the top-up service; tapping one opens a WhatsApp chat with it.
 */
package `in`.lanrelin.liveher.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import `in`.lanrelin.liveher.widget.dialog.OptionSheetDialog

class WalletConnectDialog(context: Context, private val numbers: List<String>) :
    OptionSheetDialog(context, numbers.map { "WhatsApp $it" }, { index ->
        val number = numbers[index].filter { it.isDigit() }
        runCatching {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
        }
    })
