package com.zalrovex.lib.platform;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

import com.zalrovex.lib.AppConfig;
import com.zalrovex.lib.HualeActivity;

/**
 * The save data: one map of key to value, kept with Java serialization in the app file
 * AppConfig.CONF_DATA_FILE.
 */
public final class Storage {

		private static HashMap<String, Object> values = new HashMap<String, Object>();

		/**
		 * Replaces the map with the file's content, or with an empty map when there is no file.
		 */
		@SuppressWarnings("unchecked")
		public static synchronized void load()
		{
			try (ObjectInputStream in = new ObjectInputStream(HualeActivity.instance.openFileInput(AppConfig.CONF_DATA_FILE)))
			{
				values = (HashMap<String, Object>) in.readObject();
			}
			catch (Exception e)
			{
				values = new HashMap<String, Object>();
			}
		}

		public static synchronized void flush()
		{
			try (ObjectOutputStream out = new ObjectOutputStream(HualeActivity.instance.openFileOutput(AppConfig.CONF_DATA_FILE, Context.MODE_PRIVATE)))
			{
				out.writeObject(values);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		public static synchronized void put(String key, Object value)
		{
			values.put(key, value);
		}

		public static synchronized int getInt(String key)
		{
			return (Integer) values.get(key);
		}

		public static synchronized Object getObject(String key)
		{
			return values.get(key);
		}

		public static synchronized boolean containsInt(String key)
		{
			return values.get(key) instanceof Integer;
		}

		public static synchronized boolean containsObject(String key)
		{
			return values.containsKey(key);
		}
}
