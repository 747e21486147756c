// A stand-in for the Huale SDK's ad kinds and places.
package com.hlsdk.ad;

public interface IAd {

	enum AD_MODE { INTERSTITIAL, BANNER }

	enum AD_POS { GAME_PAUSE, GAME_CUSTOM, RIGHT_TOP, GAME_PASSLEVEL }
}
