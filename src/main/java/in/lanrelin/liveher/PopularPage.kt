/*
 * The lists of the popular rooms page.
 */
package `in`.lanrelin.liveher

enum class PopularPage {
    HOT,
    NEW
}
