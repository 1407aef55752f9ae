/*
 * Loads the URL from the "url" intent extra into a WebView. The root view is padded by the system
 * bar insets so the edge-to-edge content stays clear of the status and navigation bars.
 */
package com.obrato.photon.home.web

import android.os.Bundle
import android.webkit.WebView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.obrato.photon.R

class WebViewActivity : AppCompatActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		enableEdgeToEdge()
		setContentView(R.layout.activity_web_view)
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
			val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
			// The insets are returned unconsumed, so child views still receive them.
			insets
		}
		findViewById<WebView>(R.id.webView).loadUrl(intent?.getStringExtra("url") ?: "")
	}
}
