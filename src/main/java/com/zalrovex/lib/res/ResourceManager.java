/*
 * init parses sprites.json once into the name-to-sheet map that getSheet and unload read, so it
 * must run before either. SpriteSheet.texture adds sheets to queue, which BackgroundThread drains.
 */
package com.zalrovex.lib.res;

import com.badlogic.gdx.graphics.Texture;
import com.zalrovex.lib.GameRuntime;
import com.zalrovex.lib.graphics.SpriteSheet;
import com.zalrovex.lib.resource.TextLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The sprite sheets of assets/sprites.json; sheets waiting for BackgroundThread to load them.
 */
public final class ResourceManager {
	/**
	 * Unbounded, so adding never blocks, while take waits until a sheet arrives.
	 */
	public static final LinkedBlockingQueue<SpriteSheet> queue = new LinkedBlockingQueue<SpriteSheet>();
	private static final HashMap<String, SpriteSheet> sheets = new HashMap<String, SpriteSheet>();

	public static void init() {
		try {
			JSONObject json = new JSONObject(TextLoader.read("sprites.json"));
			// Each top-level key is a sheet name.
			for (Iterator<String> names = json.keys(); names.hasNext();) {
				String name = names.next();
				JSONObject sheet = json.getJSONObject(name);
				JSONArray list = sheet.getJSONArray("elements");
				int[][] elements = new int[list.length()][];
				for (int i = 0; i < elements.length; i++) {
					JSONArray e = list.getJSONArray(i);
					// Each entry is [width, height, frame count]; for example, [32, 16, 4] is four
					// 32 by 16 frames on one row.
					elements[i] = new int[] { e.getInt(0), e.getInt(1), e.getInt(2) };
				}
				sheets.put(name, new SpriteSheet(sheet.getString("image"), elements));
			}
		} catch (JSONException e) {
			throw new IllegalStateException("sprites.json: " + e.getMessage(), e);
		}
	}

	public static SpriteSheet getSheet(String name) {
		SpriteSheet sheet = sheets.get(name);
		// Unknown names fail here rather than later as a null.
		if (sheet == null)
			throw new IllegalArgumentException("no sprite sheet " + name);
		return sheet;
	}

	/** Sends the sheet's texture to be disposed; the sheet loads again on its next use. */
	public static void unload(String name) {
		SpriteSheet sheet = sheets.get(name);
		// Unknown names, such as a form without a sheet, leave everything unchanged.
		if (sheet == null)
			return;
		synchronized (GameRuntime.disposables) {
			Texture texture = (Texture) GameRuntime.textureCache.remove(sheet.image);
			// The texture is queued on disposeList rather than disposed here.
			if (texture != null)
				GameRuntime.disposeList.add(texture);
		}
		// Clears the texture and the requested flag, so the sheet's next texture() call queues it
		// for loading again.
		sheet.unload();
	}
}
