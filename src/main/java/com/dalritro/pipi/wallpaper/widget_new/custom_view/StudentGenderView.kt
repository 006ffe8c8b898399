/*
 * Wraps a RadioGroup for choosing a student's gender and reports rbBoy as 0 and any other checked
 * button as 1. The stored checkedId lets the change listener skip updates made by setGender.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 学生性别(男/女)选择控件
 */
class StudentGenderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val radioGroup by lazy {
        findViewById<RadioGroup>(R.id.radioGroup)
    }
    private var checkedId = R.id.rbBoy
    var listener: OnGenderChangedListener? = null

    fun interface OnGenderChangedListener {
        fun onGenderChanged(gender: Int)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_detail_student_gender_select, this)
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, _ ->
            val checkedId = group.checkedRadioButtonId
            // clearCheck produces NO_ID. setGender stores the new id before calling check, so its
            // id equals the stored one. Neither case reaches the listener.
            if (checkedId != RadioGroup.NO_ID && checkedId != this.checkedId) {
                this.checkedId = checkedId
                listener?.onGenderChanged(if (checkedId == R.id.rbBoy) 0 else 1)
            }
        }
    }

    fun setGender(config: EditConfig.StudentGender) {
        radioGroup.clearCheck()
        // Any gender value other than 0 selects rbGril.
        this.checkedId = if (config.gender == 0) R.id.rbBoy else R.id.rbGril
        radioGroup.check(this.checkedId)
    }
}
