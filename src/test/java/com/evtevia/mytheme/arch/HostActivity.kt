package com.evtevia.mytheme.arch

import android.os.Bundle
import com.evtevia.mytheme.R

/** A screen of the app built on BaseActivity, with the shipped top bar as its content. */
class HostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.XhsTheme_Light)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.xhs_theme_ic_header)
    }
}
