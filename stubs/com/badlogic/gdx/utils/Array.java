// Stand-in for libgdx's Array: an ordered list with a public size.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.Iterator;

public final class Array<T> implements Iterable<T> {
	private final ArrayList<T> items = new ArrayList<T>();
	public int size;

	public void add(T value) {
		items.add(value);
		size = items.size();
	}

	public T get(int index) {
		return items.get(index);
	}

	public T first() {
		return items.get(0);
	}

	/**
	 * Ignores identity and always matches with equals, whereas libgdx compares with == when
	 * identity is true.
	 */
	public boolean removeValue(T value, boolean identity) {
		boolean removed = items.remove(value);
		size = items.size();
		return removed;
	}

	public void clear() {
		items.clear();
		size = 0;
	}

	@Override
	public Iterator<T> iterator() {
		return new ArrayList<T>(items).iterator();
	}
}
