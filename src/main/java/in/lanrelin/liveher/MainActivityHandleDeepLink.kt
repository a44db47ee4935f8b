/*
 * MainActivity's handling of a deep link taken from the shared deep-link flow: DeepLinkJumper
 * opens the screen the link names.
 */
package `in`.lanrelin.liveher

import `in`.lanrelin.liveher.deeplink.DeepLinkJumpEvent
import `in`.lanrelin.liveher.deeplink.DeepLinkJumper

internal fun MainActivity.handleDeepLink(event: DeepLinkJumpEvent) {
    DeepLinkJumper.jump(this, event)
}
