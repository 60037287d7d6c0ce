// Stand-in for Google Play services maps (needs Google Play services, absent here): what a shape on the map shares: the map's list it sits in, so that remove() takes it off.
package com.google.android.gms.maps.model;

import java.util.List;

public abstract class MapObject {
    private List<? super MapObject> owner;
    private Runnable onChange;

    /** Called by the map when it adds the object. */
    public final void attach(List<? super MapObject> owner, Runnable onChange) {
        this.owner = owner;
        this.onChange = onChange;
    }

    public void remove() {
        if (owner != null) owner.remove(this);
        changed();
        owner = null;
    }

    final void changed() {
        if (onChange != null) onChange.run();
    }
}
