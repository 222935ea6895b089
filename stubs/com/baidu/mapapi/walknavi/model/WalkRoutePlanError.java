// Stand-in for the walking engine's route plan error.
package com.baidu.mapapi.walknavi.model;

public class WalkRoutePlanError {
}
