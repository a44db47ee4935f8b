/*
 * Game view of the Baloot dialog: the Sud game session that the dialog starts with switchGame and
 * ends with onDestroy, reporting login, loading and start back to the dialog.
 */
package com.brarimex.game.baloot.model

import com.brarimex.game.sud.SudGameViewModel
import tech.sud.mgp.SudMGPWrapper.GameEventListener

class YsBalootViewModel(gameEventListener: GameEventListener) : SudGameViewModel(gameEventListener)
