/*
 * Game view of the UMO dialog: the Sud game session that the dialog starts with switchGame
 * and ends with onDestroy, reporting login, loading and start back to the dialog.
 */
package com.brarimex.game.umo.model

import com.brarimex.game.sud.SudGameViewModel
import tech.sud.mgp.SudMGPWrapper.GameEventListener

class YsUMOViewModel(gameEventListener: GameEventListener) : SudGameViewModel(gameEventListener)
