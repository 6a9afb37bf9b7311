/*
 * API room state, nested down to the enabled button the room fragment shows.
 */
package com.zomato.gamification.handcricket.room

import com.zomato.ui.atomiclib.data.button.ButtonData

class HCRoomState(val centerContainer: CenterContainer? = null) {
    class CenterContainer(val buttonContainer1: ButtonContainer? = null)

    class ButtonContainer(val enabledButton: ButtonData? = null)
}
