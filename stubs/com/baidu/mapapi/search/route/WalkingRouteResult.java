// Stand-in for the search SDK's WalkingRouteResult: the routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
    public final List<WalkingRouteLine> routeLines = new ArrayList<>();
}
