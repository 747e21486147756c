/*
 * Runs as a daemon, so it never keeps the process alive; it blocks on ResourceManager.queue, puts
 * each sheet's pixmap in GameRuntime.pixmapCache and adds the sheet to GameRuntime.updatables,
 * both under one lock on the cache.
 */
package com.zalrovex.lib;

import com.badlogic.gdx.graphics.Pixmap;
import com.zalrovex.lib.graphics.SpriteSheet;
import com.zalrovex.lib.res.ResourceManager;

import java.io.InputStream;

/**
 * Loads queued sprite sheets: reads each image into a pixmap for the next frame to upload.
 */
final class BackgroundThread extends Thread {
	BackgroundThread() {
		setDaemon(true);
	}

	@Override
	public void run() {
		while (true) {
			try {
				SpriteSheet sheet = ResourceManager.queue.take();
				InputStream in = HualeActivity.instance.getAssets().open(sheet.image);
				byte[] data = in.readAllBytes();
				in.close();
				synchronized (GameRuntime.pixmapCache) {
					GameRuntime.pixmapCache.put(sheet.image, new Pixmap(data, 0, data.length));
					GameRuntime.updatables.add(sheet);
				}
			} catch (InterruptedException e) {
				// An interrupt ends the loader for good.
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
