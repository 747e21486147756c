// Stand-in for libgdx's ObjectMap: an insertion-ordered map; keys() and values() are copies.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ObjectMap<K, V> {
	private final LinkedHashMap<K, V> map = new LinkedHashMap<K, V>();

	/**
	 * A null key is accepted here, whereas libgdx's ObjectMap throws IllegalArgumentException for
	 * one.
	 */
	public V put(K key, V value) {
		return map.put(key, value);
	}

	public V get(K key) {
		return map.get(key);
	}

	public boolean containsKey(K key) {
		return map.containsKey(key);
	}

	public V remove(K key) {
		return map.remove(key);
	}

	public void clear() {
		map.clear();
	}

	public Iterable<K> keys() {
		return new ArrayList<K>(map.keySet());
	}

	public Iterable<V> values() {
		return new ArrayList<V>(map.values());
	}
}
