/*
 * Stand-in for androidx.activity's enableEdgeToEdge() (androidx.activity 1.8+). That version needs
 * androidx.core 1.9+, whose resources the build's aapt can't read, so it can't be had here. Only the
 * no-argument form the app calls is kept: the window draws behind transparent system bars, and
 * their icons follow the day/night mode, as the default system bar styles do.
 */
@file:JvmName("EdgeToEdge")

package androidx.activity

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

private val LIGHT_SCRIM = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
private val DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

fun ComponentActivity.enableEdgeToEdge() {
    val view = window.decorView
    val dark = (view.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // From API 29 the system draws its own scrim behind the navigation bar when needed.
        window.navigationBarColor = Color.TRANSPARENT
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = true
    } else {
        window.navigationBarColor = if (dark) DARK_SCRIM else LIGHT_SCRIM
    }
    WindowInsetsControllerCompat(window, view).run {
        isAppearanceLightStatusBars = !dark
        isAppearanceLightNavigationBars = !dark
    }
}
