/*
 * Hears a tap on one of the truths written around the truth-or-dare wheel.
 */
package `in`.lanrelin.liveher.truthordare.listener

interface TruthWheelListener {
    fun truthOnClick(truth: String)
}
