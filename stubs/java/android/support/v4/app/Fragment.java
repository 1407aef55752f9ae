/*
 * Stand-in for the pre-AndroidX support library's Fragment (com.android.support:support-fragment is not
 * served here). arouter-compiler 1.5.2 looks this type up by name while it writes the route tables and
 * fails without it; a device build's Jetifier maps the name to androidx. Nothing uses it at run time.
 */
package android.support.v4.app;

public class Fragment {
}
