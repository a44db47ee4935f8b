package `in`.lanrelin.liveher.ui.fragment

import `in`.lanrelin.liveher.gift_anim.model.GiftListBean

/** No-op gift animation callback. */
internal val GiftAnimHolderCallback = { _: GiftListBean, _: Int, _: String -> }
