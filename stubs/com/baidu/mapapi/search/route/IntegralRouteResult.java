// Stand-in for the search SDK's IntegralRouteResult; the app asks for none.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IntegralRouteResult extends SearchResult {
}
