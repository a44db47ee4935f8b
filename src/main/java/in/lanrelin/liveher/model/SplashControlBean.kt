/*
 * What the app keeps about its splash pages: how many there are.
 */
package `in`.lanrelin.liveher.model

class SplashControlBean {
    var mSplashNum: Int = 0
    var mShowIndex: Int = 0
}
