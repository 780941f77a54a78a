package com.talronia.smartHome.fragment

import android.os.Handler

class ResumeDelay(val fragment: NewThermostatFragment) {
    /**
     * Posts the deferred resume work to run after a 50ms delay.
     */
    fun run() {
        // Handler() binds to the calling thread's Looper, so run() must be called on a thread that
        // has one.
        Handler().postDelayed(ResumeDelayRunnable(this), 50)
    }
}
