package com.zalrovex.lib.util;

import com.zalrovex.lib.AppConfig;

public final class ScreenUtil {
	/** A top-down y of a box of height h as the bottom-up y the renderer uses. */
	public static float flipY(float y, float h) {
		return AppConfig.CONF_SCREEN_HEIGHT - y - h;
	}
}
