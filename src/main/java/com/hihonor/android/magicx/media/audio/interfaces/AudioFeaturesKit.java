/*
 * Declares a public destroy method whose empty body changes no state.
 */
package com.hihonor.android.magicx.media.audio.interfaces;

public class AudioFeaturesKit {
    public void destroy() {
    }
}
