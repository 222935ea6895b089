// Stand-in for the search SDK's MassTransitRouteResult; the app asks for none.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class MassTransitRouteResult extends SearchResult {
}
