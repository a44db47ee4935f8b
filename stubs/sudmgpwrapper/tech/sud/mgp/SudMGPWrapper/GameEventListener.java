/*
 * Stand-in for the Sud sample module's game event listener (tech.sud.mgp.SudMGPWrapper
 * .GameEventListener), which the game dialogs implement to hear the game engine's login, loading,
 * start, end and order events.
 */
package tech.sud.mgp.SudMGPWrapper;

import tech.sud.mgp.SudMGPWrapper.state.SudMGPMGState;

public interface GameEventListener {

    void onGameLoginCallback(int step, int errorCode, String errorMsg, boolean mResult, boolean mStartLogin);

    void onGameEnd(String id);

    void onGameStarted();

    void onGameLoadingProgress(int stage, int retCode, int progress);

    void onGameMGCommonGameCreateOrder(SudMGPMGState.MGCommonGameCreateOrder model);
}
