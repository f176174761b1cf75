// Stand-in for the ad service's AdLazyUtils (com.xdlm.ad.base): the dp-to-pixel helper.
package com.xdlm.ad.base;

import android.content.Context;

public class AdLazyUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
