/*
 * Room invalidation observer that forwards each set of invalidated table names to the subclass's
 * onChange.
 */
package com.obrato.storage_library;

import androidx.room.InvalidationTracker;

import java.util.Set;

public abstract class MFJPObserver extends InvalidationTracker.Observer {

    protected MFJPObserver(String firstTable, String... rest) {
        super(firstTable, rest);
    }

    protected MFJPObserver(String[] tables) {
        super(tables);
    }

    @Override
    public void onInvalidated(Set<String> tables) {
        onChange(tables);
    }

    public abstract void onChange(Set<String> tables);



}
