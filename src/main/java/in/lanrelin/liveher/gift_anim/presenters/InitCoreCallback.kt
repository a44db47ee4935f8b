/*
 * The panel-close callback of a gift controller made outside a room (chat, moments): there is
 * nothing to restore there when the panel closes.
 */
package `in`.lanrelin.liveher.gift_anim.presenters

internal class InitCoreCallback : () -> Unit {
    override fun invoke() {
    }
}
