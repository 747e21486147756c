/*
 * Opens the asset through HualeActivity.instance, so that activity must be set first; the stream
 * is closed on every path.
 */
package com.zalrovex.lib.resource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.zalrovex.lib.HualeActivity;

/**
 * Reads an asset as UTF-8 text.
 */
public final class TextLoader {

		public static String read(String name)
		{
			try (InputStream in = HualeActivity.instance.getAssets().open(name))
			{
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			catch (IOException e)
			{
				// A missing or unreadable asset becomes an unchecked exception naming it.
				throw new RuntimeException("cannot read asset " + name, e);
			}
		}
}
