/*
 * One ConfigModel serves the whole process, so values set through it reach every later reader.
 */
package com.valtavo.msdk.util;

import com.valtavo.msdk.model.ConfigModel;

public class ParamUtil {
    private static final ConfigModel configModel = new ConfigModel();

    /**
     * The configuration that the SDK's init fills.
     */
    public static ConfigModel getConfigModel() {
        return configModel;
    }
}
