/*
 * Callback that receives a view once it has been prepared.
 */
package com.evtevia.widgets.floatlayer.viewer;

import android.view.View;

public interface ViewPrepareListener {
    void onPrepared(View nextView);
}
