/*
 * The store as the Me page opens it (LoginManager.goStore starts it by name): the same screen as
 * MallActivity, with the same extras.
 */
package `in`.lanrelin.liveher.ui.act

class StoreActivity : MallActivity()
