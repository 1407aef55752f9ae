/*
 * Compound view that inflates a phone number layout into itself and wires a clear button that is
 * shown only while the field holds text. The text watcher and the clear click keep the button in
 * step with the field, and phoneNumber reads the text back with every space removed, so "138 0000"
 * gives "1380000" and an empty field gives null.
 */
package com.solrorix.common.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.solrorix.common.R

/**
 * Phone number field on login_view_phone_edittext_v3: area code, the number, and a button clearing it.
 */
class PhoneNumberEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Both views come from the inflated layout and are assigned in init before any other use.
     */
    private val editText: EditText
    private val cancelView: ImageView

    /** The number typed, without spaces; null while the field is empty. */
    val phoneNumber: String?
        get() = editText.text?.toString()?.replace(" ", "")?.takeIf { it.isNotEmpty() }

    init {
        // Inflating with this as root attaches the layout's views as children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.login_view_phone_edittext_v3, this)
        editText = findViewById(R.id.mPhoneNumberEditText)
        cancelView = findViewById(R.id.mCancelInputImageView)
        // Hidden at first because the field starts empty; the watcher takes over from here.
        cancelView.visibility = View.GONE
        // Setting empty text fires afterTextChanged, which hides the button again.
        cancelView.setOnClickListener { editText.setText("") }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Null or empty text hides the button; any character shows it.
                cancelView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
    }

    interface InputPhoneNumberListener {
        fun onSelectCountryNumberViewClick()
        fun onStartInput()
        fun onFinishInputPhoneNumber(isFinish: Boolean)
    }
}
