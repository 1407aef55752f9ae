/*
 * Stand-in for the pre-AndroidX support library's ActivityCompat (com.android.support is not served here):
 * arouter-api 1.5.2 starts routed activities through it, which a device build's Jetifier renames to
 * androidx.core.app.ActivityCompat. The same class under the old name, so its static calls reach it.
 */
package android.support.v4.app;

public class ActivityCompat extends androidx.core.app.ActivityCompat {
  protected ActivityCompat() {
  }
}
