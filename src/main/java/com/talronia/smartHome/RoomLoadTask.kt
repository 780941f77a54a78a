package com.talronia.smartHome

import kotlin.jvm.internal.Ref

/**
 * Sets up the room screen's controls once its device ids are known: the refs carry the light,
 * outlet and fan ids to the controls that send commands.
 */
class RoomLoadTask(val activity: SpecificRoomActivity) {
    val outer get() = activity
    /**
     * Each ref's element stays null until its load runnable fills it.
     */
    val lightIds = Ref.ObjectRef<Any>()
    val socketIds = Ref.ObjectRef<Any>()
    val fanIds = Ref.ObjectRef<Any>()

    /**
     * Ids are loaded first because SetupControlsCoroutine reads all three refs. The fan buttons
     * come last.
     */
    fun run() {
        LoadLightIdsRunnable(this, lightIds).run()
        LoadSocketIdsRunnable(this, socketIds).run()
        LoadFanIdsRunnable(this, fanIds).run()
        SetupControlsCoroutine(this, socketIds, fanIds, lightIds).setup()
        FanButtonsRunnable(RoomSetupInnerCallback(this)).run()
    }
}
