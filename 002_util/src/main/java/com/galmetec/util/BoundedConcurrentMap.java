/*
 * Caps how many entries a concurrent map holds, using a semaphore with as many permits as the
 * bound. Each new key takes a permit before it is inserted, and each successful remove gives one
 * back. Updates to keys already present go through replace and take no permit. get and getMap read
 * the underlying map directly.
 */
package com.galmetec.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class BoundedConcurrentMap<K, V>{

	private Map<K, V> map = null;
	private final Semaphore sem;

	public BoundedConcurrentMap(int bound) {
		map = new ConcurrentHashMap<K, V>(bound);
		// Permits start at bound, so bound new keys can be inserted before a remove has to free a
		// permit.
		sem = new Semaphore(bound);
	}

	public boolean put(K key, V value) throws InterruptedException {
		// Blocks until a permit is free. Replacing an existing key adds no entry, so it takes no
		// permit.
		if (map.replace(key, value) != null) {
			return true;
		}
		sem.acquire();// 获取权限
		V oldValue = null;
		try {
			oldValue = map.put(key, value);
			return true;
		} finally {
			// If another thread inserts the same key between replace and put, put returns the
			// earlier value, and the permit taken for a new entry is handed back.
			if (oldValue != null) {
				// 如果更新成功,释放一个权限
				sem.release();
			}
		}
	}

	public boolean put(K key, V value, long waitTime) throws InterruptedException {
		if (map.replace(key, value) != null) {
			return true;
		}
		// Waits at most waitTime milliseconds and returns false without inserting if no permit
		// frees up in time.
		boolean acquire = sem.tryAcquire(waitTime, TimeUnit.MILLISECONDS);
		if (acquire) {
			V oldValue = null;
			try {
				oldValue = map.put(key, value);
			} finally {
				if (oldValue != null) {
					// 如果更新成功,释放一个权限
					sem.release();
				}
			}
		}
		return acquire;
	}

	public V get(K key) {
		return map.get(key);
	}

	public V remove(K key) {
		V value = map.remove(key);
		// ConcurrentHashMap holds no null values, so a non-null result means an entry was really
		// removed; removing an absent key frees no permit.
		if (value != null) {
			sem.release();
		}
		return value;
	}

	public Map<K, V> getMap() {
		return map;
	}
	
	
}
