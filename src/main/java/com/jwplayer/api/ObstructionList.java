/*
 * Implements FriendlyAdObstructions over a single ArrayList of views: add appends, remove drops an
 * entry, removeAll clears, and getList returns the backing list itself.
 */
package com.jwplayer.api;

import android.view.View;

import com.jwplayer.pub.api.FriendlyAdObstructions;

import java.util.ArrayList;
import java.util.List;

public final class ObstructionList implements FriendlyAdObstructions {

    private List<View> obstructions;

    public ObstructionList() {
        this.obstructions = new ArrayList<View>();
    }

    @Override
    public final void add(View obstruction) {
        this.obstructions.add(obstruction);
    }

    @Override
    public final List<View> getList() {
        return this.obstructions;
    }

    @Override
    public final void remove(View obstruction) {
        // ArrayList.remove(Object) drops only the first equal entry, so a view added twice stays
        // listed once.
        this.obstructions.remove(obstruction);
    }

    @Override
    public final void removeAll() {
        this.obstructions.clear();
    }
}
