/*
 * Game view of the Monster dialog: the Sud game session that the dialog starts with switchGame
 * and ends with onDestroy, reporting login, loading and start back to the dialog.
 */
package com.brarimex.game.monster.model

import com.brarimex.game.sud.SudGameViewModel
import tech.sud.mgp.SudMGPWrapper.GameEventListener

class YsMonsterViewModel(gameEventListener: GameEventListener) : SudGameViewModel(gameEventListener)
