/*
 * Holds app settings as statics. GameListener.initialize fills the CONF_ fields from GameConfig,
 * and loadConfig turns the SDK's JSON config into GameRuntime flag bits and URLs.
 */
package com.zalrovex.lib;

import com.hlsdk.HualeFacade;

import org.json.JSONException;
import org.json.JSONObject;

public class AppConfig {
		//可配置
		public static String CONF_SPLASH_FORM_NAME = "splash";
		public static String CONF_MAIN_FORM_NAME = "main";
		public static int CONF_CONNECT_TIME_OUT;
		public static boolean testMode = false;
		public static String CONF_DATA_FILE;
		public static String CONF_DEFAULT_LANG;
		public static String voteUrl;
		public static String moreUrl;
		public static String shortcutUrl = "http://moreapp.example";
		public static String shortcutName;
		public static int appId;
		public static float CONF_SPEED;
		public static int CONF_SCREEN_WIDTH;
		public static int CONF_SCREEN_HEIGHT;
		public static int CONF_MAX_SND_COUNT;
		
public static void loadConfig() {
	
	String[] keys = new String[]{"payment", "splash", "vote", "more", "shortcut"};
	
	// flag bits for the keys above
	short[] values = new short[]{32, 1, 4, 8, 64};
	
	JSONObject vj = HualeFacade.Instance().getConfObj();

	// When the SDK has no config object, the defaults set every listed bit except shortcut.
	if (vj == null)
	{
		int[] defValues = new int[]{1, 1, 1, 1, 0};
		vj = new JSONObject();
		
		for (int i = 0; i < keys.length;++i)
		{
			try {
				vj.put(keys[i], defValues[i]);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	for (byte i = 0; i < keys.length; ++i)
	{
		// Only an exact 1 sets a bit; 0, any other number or a missing key clears it. For example,
		// {"splash":0} clears bit 1, and with the other keys absent it clears 4, 8, 32 and 64 as
		// well.
		if (vj.optInt(keys[i], 0) == 1)
		{
			GameRuntime.setFlag(values[i]);
		}
		else 
		{
			GameRuntime.clearFlag(values[i]);
		}
	}
	
	// optString returns an empty string for an absent key, so shortcutUrl's initial value is
	// replaced on every call.
	voteUrl = vj.optString("voteurl");
	moreUrl = vj.optString("moreurl");
	appId = vj.optInt("appid");
	shortcutUrl = vj.optString("shortcut_url");
	shortcutName = vj.optString("shortcut_name");
}
	}
