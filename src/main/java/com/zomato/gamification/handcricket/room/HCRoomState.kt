package com.zomato.gamification.handcricket.room

import com.zomato.ui.atomiclib.data.button.ButtonData

/** A hand cricket room as the server tells it: the buttons in its centre. */
class HCRoomState(val centerContainer: CenterContainer? = null) {
    class CenterContainer(val buttonContainer1: ButtonContainer? = null)

    /** The game button: [enabledButton] is how it shows while it can be tapped. */
    class ButtonContainer(val enabledButton: ButtonData? = null)
}
