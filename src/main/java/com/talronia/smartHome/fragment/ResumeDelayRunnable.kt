package com.talronia.smartHome.fragment

/** The thermostat page's resume work: read the thermostat and wire its mode buttons. */
class ResumeDelayRunnable(private val owner: ResumeDelay) : Runnable {
    /**
     * owner.fragment is read when the runnable runs, not when it is built, so each run wires
     * whatever fragment the owner holds at that moment.
     */
    override fun run() = ThermostatButtonsSetup(ResumeTask(owner.fragment)).run()
}
