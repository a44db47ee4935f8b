/*
 * A page that its container can ask to reload, for example when its tab is tapped again.
 */
package `in`.lanrelin.liveher.simple

interface IExternalRefreshAction {
    fun externalRefresh()
}
