// Stand-in for the riding engine's route plan error.
package com.baidu.mapapi.bikenavi.model;

public class BikeRoutePlanError {
}
