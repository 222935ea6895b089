// Stand-in for the navigation SDK's route tab: label, time in seconds, length in metres.
package com.baidu.navisdk.adapter.struct;

public class BNRoutePlanItem {
    public final String pusLabelName;
    public final int passTime;
    public final int length;

    public BNRoutePlanItem(String pusLabelName, int passTime, int length) {
        this.pusLabelName = pusLabelName;
        this.passTime = passTime;
        this.length = length;
    }
}
