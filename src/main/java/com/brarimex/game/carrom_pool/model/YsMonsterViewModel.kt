/*
 * Game view of the Carrom Pool dialog: the Sud game session that the dialog starts with switchGame
 * and ends with onDestroy, reporting login, loading and start back to the dialog.
 */
package com.brarimex.game.carrom_pool.model

import com.brarimex.game.sud.SudGameViewModel
import tech.sud.mgp.SudMGPWrapper.GameEventListener

class YsMonsterViewModel(gameEventListener: GameEventListener) : SudGameViewModel(gameEventListener)
