/*
 * Feedback screen with a text box capped at 50 characters, a live character count, and a submit
 * button whose background shows whether any text is entered. onCreateViews builds HomePresenter
 * with this view. Submit sends non-empty text through postSuggest, and onSubmitSuccess shows a
 * toast and closes the screen. Empty input shows a toast instead of sending anything.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import unnamed.FeedbackView
import unnamed.StringDecoder

class SuggestAct : BaseActivity(), FeedbackView {
    /**
     * Assigned in onCreateViews. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: HomePresenter
    override fun getLayoutId(): Int {
        return R.layout.activity_suggest
    }

    override fun onInitView() {
        super.onInitView()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("yoCV1q+m0Le53Yu8")
    }


    override fun setupBackButton() {
        super.setupBackButton()
        findViewById<EditText>(R.id.edtSuggestInput).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ){

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Text over 50 characters is cut to the first 50 and the cursor is moved to the end.
            // That setText fires this watcher again with 50 characters, and that second pass
            // updates the count. For example, pasting 60 characters leaves 50, and the counter
            // then shows 50 followed by the suffix.
            override fun afterTextChanged(s: Editable?){
                val text=s.toString()
                if (text.length>50){
                    val subText=text.subSequence(0,50)
                    findViewById<EditText>(R.id.edtSuggestInput).setText(subText.toString())
                    findViewById<EditText>(R.id.edtSuggestInput).setSelection(subText.toString().length)
                }else
                    findViewById<TextView>(R.id.tvSuggestNum).text="${text.length}" + StringDecoder.decode("AgEF")

                // Reads the box again instead of `text` so the background reflects any truncation.
                setSubmitBackground(findViewById<EditText>(R.id.edtSuggestInput).text.toString())
            }
        })

        findViewById<TextView>(R.id.tvSuggestSubmit).setOnClickListener {
            onSubmitClick(this,it)
        }
    }

    /**
     * The emptiness check uses the raw text, so content made only of spaces is still posted.
     */
    private fun onSubmitClick(act: SuggestAct, view: View) {
        val content=act.findViewById<EditText>(R.id.edtSuggestInput).text.toString()
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort(StringDecoder.decode("xZuC2Iyl0L2R0JCU07OB0LyG066p0Zax1YyN"))
        }else
                act.presenter.postSuggest(content)
    }

    /**
     * Failures show nothing, and the screen stays open with the text intact.
     */
    override fun onLoadFailed(statusCode: Int) {
    }

    override fun onCreateViews() {
        super.onCreateViews()
        presenter =HomePresenter(this)
    }

    override fun onSubmitSuccess() {
        Toast.makeText(this,StringDecoder.decode("y7ul1IiS07Ck0aer"),Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Non-empty text gets bg_common_button_c24; empty text gets bg_e6e6e6_c24.
     */
    private fun setSubmitBackground(text:String){
        if (text.isNotEmpty())
            findViewById<TextView>(R.id.tvSuggestSubmit).setBackgroundResource(R.drawable.bg_common_button_c24)
        else
            findViewById<TextView>(R.id.tvSuggestSubmit).setBackgroundResource(R.drawable.bg_e6e6e6_c24)
    }
}
