// Stand-in for the search SDK's WalkingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine {
    public WalkingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
