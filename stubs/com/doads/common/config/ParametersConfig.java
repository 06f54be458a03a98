package com.doads.common.config;

import com.doads.common.bean.ParameterBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the com.doads ad library's placement configs, which no registry serves: the
 * stand-in has no remote ad config, so no placement is configured.
 */
public class ParametersConfig {
    public static Map<String, ParameterBean> nativeConfigs = new HashMap<>();
}
