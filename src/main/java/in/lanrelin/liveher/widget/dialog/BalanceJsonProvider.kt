/*
 * Fills the wallet-update message that TabGameDialog sends its page after the balance changed.
 * The message carries no fields: the page reloads the balance itself.
 */
package `in`.lanrelin.liveher.widget.dialog

import org.json.JSONObject

internal object BalanceJsonProvider : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {}
}
