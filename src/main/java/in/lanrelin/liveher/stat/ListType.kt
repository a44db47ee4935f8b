/*
 * The lists of the home pages whose loading states share one UI state.
 */
package `in`.lanrelin.liveher.stat

enum class ListType {
    SOCIAL_FRIEND,
    SOCIAL_HOME,
    NEW_MATCH,
    DISCOVER_GAME,
    CREATE_GAME
}
