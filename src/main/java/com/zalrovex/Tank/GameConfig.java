/*
 * Design constants that GameListener.initialize copies by name into the matching CONF_ fields of
 * AppConfig; CONF_LOADING_FORM has no such field and is not copied.
 */
package com.zalrovex.Tank;

public class GameConfig{
	
	public static final float CONF_SPEED = 0.3f;

	public static final int CONF_SCREEN_WIDTH = 800;

	public static final int CONF_SCREEN_HEIGHT = 480;

	public static final String CONF_DATA_FILE = "newTankWars";

	public static final byte CONF_MAX_SND_COUNT = 1;

	public static final String CONF_LOADING_FORM = "loading";

	public static final String CONF_DEFAULT_LANG = "en";
	
}
