/*
 * Singleton no-argument callback with an empty body; invoking it does nothing.
 */
package `in`.lanrelin.liveher

private object MainActivityOnEventEmpty : ()->Unit {
    override fun invoke() {
    }
}
