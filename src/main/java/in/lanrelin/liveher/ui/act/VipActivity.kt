/*
 * The VIP page that a profile's VIP badge opens: the app's VIP page, NewVipActivity (the aid in
 * the extras names the profile the badge belongs to).
 */
package `in`.lanrelin.liveher.ui.act

typealias VipActivity = NewVipActivity

/** The extra that names whose VIP badge opened the page. */
const val KEY_AID = "aid"
