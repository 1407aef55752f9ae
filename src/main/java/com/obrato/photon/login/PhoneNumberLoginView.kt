/*
 * A plain RelativeLayout subtype that gives the login layout's root its own type. @JvmOverloads
 * generates the constructors that XML inflation needs.
 */
package com.obrato.photon.login

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

class PhoneNumberLoginView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
	RelativeLayout(context, attrs, defStyle)
