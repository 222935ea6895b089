// Stand-in for the map SDK's Marker: the options it was added with.
package com.baidu.mapapi.map;

public class Marker {
    public final MarkerOptions options;
    private boolean draggable;

    Marker(MarkerOptions options) {
        this.options = options;
        draggable = options.draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }
}
