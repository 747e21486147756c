/*
 * Plays short sounds through one SoundPool that init creates and dispose releases. All methods but
 * setMusicOn are synchronized on the class, so the pool and the name-to-id map change under one
 * lock. Each name is loaded once, by preload or on its first play, and its SoundPool id is cached
 * under that name.
 */
package com.zalrovex.lib.util;

import android.media.SoundPool;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;

import com.zalrovex.lib.AppConfig;
import com.zalrovex.lib.HualeActivity;

/**
 * Sound effects from assets/sound through one SoundPool. There is no music track; the music flag
 * is only kept.
 */
public final class AudioManager {

		public static boolean soundEnabled = true;

		private static boolean musicEnabled = true;

		private static SoundPool pool;

		private static final HashMap<String, Integer> sounds = new HashMap<String, Integer>();

		public static synchronized void init()
		{
			pool = new SoundPool.Builder().setMaxStreams(AppConfig.CONF_MAX_SND_COUNT).build();
			// A new pool makes the old ids meaningless, so the cache is emptied with it.
			sounds.clear();
		}

		/**
		 * Needs init first, because load hands each copied file to the pool.
		 */
		public static synchronized void preload(String[] names)
		{
			for (String name : names)
			{
				load(name);
			}
		}

		/**
		 * A name that was not preloaded is loaded here first.
		 */
		public static synchronized void play(String name)
		{
			if (!soundEnabled || pool == null)
			{
				return;
			}
			Integer id = sounds.get(name);
			if (id == null)
			{
				id = load(name);
			}
			if (id != null)
			{
				pool.play(id, 1f, 1f, 1, 0, 1f);
			}
		}

		public static synchronized void setSoundOn(boolean on)
		{
			soundEnabled = on;
			if (!on && pool != null)
			{
				pool.autoPause();
			}
		}

		public static void setMusicOn(boolean on)
		{
			musicEnabled = on;
		}

		public static synchronized void pause()
		{
			if (pool != null)
			{
				pool.autoPause();
			}
		}

		public static synchronized void resume()
		{
			if (pool != null)
			{
				pool.autoResume();
			}
		}

		public static synchronized void dispose()
		{
			if (pool != null)
			{
				pool.release();
				// A null pool makes play, pause and resume do nothing until init runs again.
				pool = null;
			}
			sounds.clear();
		}

		/**
		 * SoundPool loads from a path, so the asset is copied to the cache directory first.
		 */
		private static Integer load(String name)
		{
			File file = new File(HualeActivity.instance.getCacheDir(), name);
			try (InputStream in = HualeActivity.instance.getAssets().open("sound/" + name))
			{
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				// No entry is stored on failure, so a later play of that name tries the copy
				// again.
				return null;
			}
			Integer id = pool.load(file.getPath(), 1);
			sounds.put(name, id);
			return id;
		}
}
