package `in`.lanrelin.liveher.ui.act

import `in`.lanrelin.liveher.gift_anim.model.GiftListBean

/** Gift animation callback passed when checking the UI controller holder; it does nothing. */
val checkGiftAnimUiCallback: (GiftListBean, Int, String) -> Unit = { _, _, _ -> }
