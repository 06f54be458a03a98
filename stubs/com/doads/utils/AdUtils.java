package com.doads.utils;

import com.doads.common.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the com.doads ad library, which no registry serves: external ads count as on, and
 * no ad position has any source to request, so no ad ever fills.
 */
public final class AdUtils {
    private AdUtils() {
    }

    public static boolean bExternalAdsEnabled() {
        return true;
    }

    /** The ad sources to try for a position: none. */
    public static List<ItemBean> getItemBeanList(String positionTag) {
        return new ArrayList<>();
    }
}
