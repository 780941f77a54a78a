package com.talronia.smartHome

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.talronia.R
import com.talronia.databinding.ActivityNewSmartHomeAddPinCodesBinding

/**
 * The add-PIN-code screen that the PIN-code list's button opens: a name, a PIN and a save button.
 * No part of the app says which command saves a code, so saving is not wired.
 */
class NewSmartHomeAddPinCodesActivity : AppCompatActivity() {
    lateinit var binding: ActivityNewSmartHomeAddPinCodesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_smart_home_add_pin_codes)
    }
}
