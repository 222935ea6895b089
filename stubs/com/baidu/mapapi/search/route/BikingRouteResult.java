// Stand-in for the search SDK's BikingRouteResult: the routes found.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class BikingRouteResult extends SearchResult {
    public final List<BikingRouteLine> routeLines = new ArrayList<>();
}
