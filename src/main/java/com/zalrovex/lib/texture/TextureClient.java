package com.zalrovex.lib.texture;

/** Told when the textures of the pixmaps it queued have been made. */
public interface TextureClient {
	void onTexturesReady();
}
