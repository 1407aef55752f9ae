/*
 * Snapshots a progress button's enabled flag and progress at construction; afterwards only the
 * progress can be refreshed through saveProgress, so the enabled flag keeps its first captured
 * value.
 */
package com.evtevia.widgets.progressbtn;

class StateManager {


    private int mProgress;
    private boolean mIsEnabled;

    public StateManager(CircularProgressBtn progressButton) {
        mIsEnabled = progressButton.isEnabled();
        mProgress = progressButton.getProgress();
    }

    public boolean isEnabled() {
        return mIsEnabled;
    }

    public int getProgress() {
        return mProgress;
    }


    public void saveProgress(CircularProgressBtn progressButton) {
        mProgress = progressButton.getProgress();
    }
}
