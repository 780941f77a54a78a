package com.talronia.smartHome

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import com.talronia.R
import com.talronia.databinding.ActivityNewAddPresetsBinding

/**
 * The create/edit preset screen (opened from the preset list, with extras "comingFromEdit",
 * "editPresetTitle" and "editPresetID" to edit one). So far only its layout: the pieces that fill
 * and save it (PresetsLoader, CreatePresetTask, the bottom sheet and the preset adapters) are not
 * built yet.
 */
class NewAddPresetsActivity : AppCompatActivity() {
    companion object {
        lateinit var mNewAddPresetsActivity: NewAddPresetsActivity
    }

    lateinit var binding: ActivityNewAddPresetsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_add_presets)
        mNewAddPresetsActivity = this
    }
}
