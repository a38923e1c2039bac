/*
 * Keeps template cache entries in an in-memory LRU map that holds a fixed number of entries,
 * backed by a table reached through ProviderClient, and keeps a separate map of TemplateIndex
 * records that is mirrored into PreferenceCache. find and findAllByKey check memory before using
 * provider rows, and every row they or loadAll turn into an entry is put into the LRU map. save
 * writes to the provider first and then to memory. All LRU access goes through one shared lock,
 * while templateInfos is a concurrent map created on first use. Only the first loadAll call fills
 * templateInfos from stored rows, and deleteAll clears rows, memory and index records together.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.component.adexpress.template.model.TemplateIndex;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.u.ProviderClient;
import com.bytedance.sdk.openadsdk.core.settings.PreferenceCache;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExpressCache {

	/**
	 * Read only when the singleton is built, so changing it after the first getInstance call does
	 * not resize the LRU map.
	 */
	public static int maxCacheSize = 20;//缓存多少个模板可配置
	private static volatile ExpressCache instance;
	/**
	 * Because sizeOf returns 1 for every entry, the LRU capacity counts entries rather than bytes:
	 * with maxCacheSize 20, a 21st put evicts the least recently used id.
	 */
	private final LruCache<String, CacheEntry> memoryCache; //内存缓存

	/**
	 * Every get, put and remove on memoryCache takes this monitor, including the single-entry
	 * lookups in find and findAllByKey.
	 */
	private final Object lock = new Object();

	//模板信息的缓存池
	private volatile ConcurrentHashMap<String, TemplateIndex> templateInfos;

	/**
	 * Set by the first loadAll call, so later calls skip rebuilding templateInfos.
	 */
	private AtomicBoolean loaded;

	private ExpressCache() {
		this.memoryCache = new LruCache<String,CacheEntry>(maxCacheSize){
			@Override
			protected int sizeOf(String key, CacheEntry value) {
				return 1;
			}
		};
		loaded = new AtomicBoolean(false);
	}

	/**
	 * Double-checked creation on the class monitor, so concurrent first callers share one
	 * instance.
	 */
	public static ExpressCache getInstance() {
		if(instance == null) {
			synchronized (ExpressCache.class) {
				if(instance == null) {
					instance = new ExpressCache();
				}
			}
		}
		return instance;
	}

	/**
	 * Only drops the in-memory copy; the provider row and any template index record stay
	 * untouched.
	 */
	private void evictMemory(String key) {//唯一key
		if (TextUtils.isEmpty(key)) {
			return;
		}

		// An empty map has nothing to remove, so the lock is not taken.
		if (memoryCache.size() <= 0) {
			return;
		}
		synchronized (lock) {
			memoryCache.remove(key);
		}
	}

	/**
	 * Returns every provider row as an entry and refreshes the LRU map with each one, so with more
	 * rows than maxCacheSize only the most recent puts stay in memory.
	 */
	public List<CacheEntry> loadAll() {//加载所有模板
		// The flag value is read before it is set, so init is false only on the first call, and
		// that call alone fills templateInfos.
		boolean init = loaded.get();
		if (!init) {
			loaded.set(true);
		}

		List<CacheEntry> result = new ArrayList<CacheEntry>();

		// Passing no selection returns all rows; a null cursor skips the loop and yields an empty
		// list.
		Cursor cursor = ProviderClient.query(
				AdSdkContext.getContext(),
				decrypt_string.decrypt(new int[]{40630, 195, 209, 211, 216, 233, 194, 211, 219, 198, 218, 215, 194, 211}),
				null, null, null, null, null, null);

		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					int idColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{55286, 159, 146}));
					int keyColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{54406, 235, 226, 179}));
					int titleColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{33646, 27, 28, 2}));
					int packageNameColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{11275, 111, 106, 127, 106}));
					int timeKeyColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{62663, 178, 183, 163, 166, 179,
							162, 152, 179, 174, 170, 162}));
					// A row lacking any required column is skipped; continue in a do-while still
					// evaluates moveToNext, so the loop moves on instead of spinning.
					if (idColumn == -1 || keyColumn == -1 || titleColumn == -1 || timeKeyColumn == -1 || packageNameColumn == -1) {
						continue;
					}

					// The creative id column is optional; entries built without it carry a null
					// creative id.
					String creativeId = null;
					int creativeIdIndex = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{51230, 108, 119, 106}));
					if (creativeIdIndex != -1) {
						creativeId = cursor.getString(creativeIdIndex);
					}

					String id = cursor.getString(idColumn);
					String key = cursor.getString(keyColumn);
					String title = cursor.getString(titleColumn);
					String pkgName = cursor.getString(packageNameColumn);
					Long timeKey = cursor.getLong(timeKeyColumn);

					CacheEntry entry = new CacheEntry()
							.setId(id)
							.setKey(key)
							.setTitle(title)
							.setPackageName(pkgName)
							.setCreativeId(creativeId)
							.setTimeKey(timeKey);
					result.add(entry);
					synchronized (lock) {
						memoryCache.put(id, entry);
					}

					// During the first load, an id already present in templateInfos is kept rather
					// than overwritten, and null ids are not indexed.
					if (!init) {
						if (templateInfos == null) {
							templateInfos = new ConcurrentHashMap<>();
						}

						if (id != null && !templateInfos.containsKey(id)) {
							templateInfos.put(id, new TemplateIndex(creativeId, id, key));
						}
					}
				} while (cursor.moveToNext());
			}
		} catch (Throwable e) {
			// Any failure while reading stops the loop and is logged; the entries read so far are
			// still returned.
			LogUtils.e(decrypt_string.decrypt(new int[]{48985, 12, 30, 13, 52, 41, 53, 29, 59, 17, 60, 53, 41, 60, 43}),
					decrypt_string.decrypt(new int[]{35154, 53, 55, 38, 7, 53, 55, 60, 6, 55, 63, 34, 62, 51, 38, 55,
							114, 55, 32, 32, 61, 32}), e);
		} finally {
			// Runs on both the success and the failure path, so the cursor is released even when
			// reading throws.
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * Builds the table creation statement by joining fixed fragments, with repeatedPart placed
	 * between three of the later ones; it reads no instance state.
	 */
	public static String buildCreateTableSql() {
		String repeatedPart = decrypt_string.decrypt(new int[]{30564, 68, 48, 33, 60, 48, 68, 72, 68});
		return decrypt_string.decrypt(new int[]{20556, 15, 30, 9, 13, 24, 9, 108, 24, 13, 14, 0, 9, 108, 5, 10, 108,
				2, 3, 24, 108, 9, 20, 5, 31, 24, 31, 108}) +
				decrypt_string.decrypt(new int[]{48496, 5, 23, 21, 30, 47, 4, 21, 29, 0, 28, 17, 4, 21}) +
				decrypt_string.decrypt(new int[]{29289, 73, 65, 54, 0, 13, 73, 32, 39, 61, 44, 46, 44, 59, 73, 57,
						59, 32, 36, 40, 59, 48, 73, 34, 44, 48, 73, 40, 60, 61, 38, 32, 39, 42, 59, 44, 36, 44, 39, 61, 69}) +
				decrypt_string.decrypt(new int[]{24541, 180, 185}) +
				decrypt_string.decrypt(new int[]{34536, 200, 188, 173, 176, 188, 200, 189, 166, 161, 185, 189, 173, 196}) +
				decrypt_string.decrypt(new int[]{16655, 98, 107, 58}) +
				decrypt_string.decrypt(new int[]{44683, 171, 223, 206, 211, 223, 171, 167}) +
				decrypt_string.decrypt(new int[]{8432, 133, 130, 156}) +
				repeatedPart + decrypt_string.decrypt(new int[]{55731, 215, 210, 199, 210}) +
				repeatedPart + decrypt_string.decrypt(new int[]{23517, 175, 180, 169}) +
				repeatedPart + decrypt_string.decrypt(new int[]{14891, 94, 91, 79, 74, 95, 78, 116, 95, 66, 70, 78}) +
				decrypt_string.decrypt(new int[]{18219, 11, 127, 110, 115, 127}) +
				decrypt_string.decrypt(new int[]{22645, 92});
	}

	/**
	 * Returns the entry for id only if its stored key equals uid; empty id returns null at once.
	 */
	public CacheEntry find(String id, String uid) {
		//首先查找内存中的
		if (TextUtils.isEmpty(id)) {
			return null;
		}

		CacheEntry cache = null;
		synchronized (lock) {
			cache = memoryCache.get(id);
		}

		// A memory hit with a different key is treated as stale: the entry is evicted and null
		// returned without asking the provider. For example, memory holds id A with key k1;
		// find(A, k2) removes A and returns null.
		if (cache != null) {
			if (TextUtils.equals(uid, cache.getKey())) {
				return cache;
			} else {
				evictMemory(id);
				return null;
			}
		}


		//查找数据库中的
		Cursor cursor = ProviderClient.query(AdSdkContext.getContext(),
				decrypt_string.decrypt(new int[]{31381, 224, 242, 240, 251, 202, 225, 240, 248, 229, 249, 244, 225, 240}),
				null, decrypt_string.decrypt(new int[]{23905, 8, 5, 92, 94, 65, 32, 47, 37, 65, 12, 5, 84, 92, 94}),
				new String[]{id, uid}, null, null, null);
		// No cursor means no provider result, so the lookup ends with null.
		if (cursor == null) {
			return null;
		}

		try {
			if (cursor.moveToFirst()) {
				CacheEntry entry;
				do {
					int idColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{12151, 30, 19}));
					int keyColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{51439, 130, 139, 218}));
					int titleColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{42128, 229, 226, 252}));
					int packageNameColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{15981, 9, 12, 25, 12}));
					int timeKeyColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{36942, 59, 62, 42, 47, 58, 43,
							17, 58, 39, 35, 43}));
					// A missing required column returns null; the finally block still closes the
					// cursor.
					if (idColumn == -1 || keyColumn == -1 || titleColumn == -1 || timeKeyColumn == -1
							|| packageNameColumn == -1) {
						return null;
					}

					int creativeIdIndex = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{24531, 161, 186, 167}));
					String id2 = cursor.getString(idColumn);
					String key = cursor.getString(keyColumn);
					String title = cursor.getString(titleColumn);
					String pkgName = cursor.getString(packageNameColumn);
					String creativeId = creativeIdIndex != -1 ? cursor.getString(creativeIdIndex) : null;
					Long timeKey = cursor.getLong(timeKeyColumn);
					entry = new CacheEntry()
							.setId(id2)
							.setKey(key)
							.setPackageName(pkgName)
							.setTitle(title)
							.setCreativeId(creativeId)
							.setTimeKey(timeKey);
					// Every matching row is cached, not just the one returned.
					synchronized (lock) {
						memoryCache.put(id2, entry);
					}
				} while (cursor.moveToNext());
				// With several matching rows, the entry from the last row is returned.
				return entry;
			}
		} catch (Throwable e) {
			LogUtils.e(decrypt_string.decrypt(new int[]{11266, 87, 69, 86, 111, 114, 110, 70, 96, 74, 103, 110, 114, 103, 112}),
					decrypt_string.decrypt(new int[]{18521, 62, 60, 45, 30, 62, 60, 55, 13, 60, 52, 41, 53, 56, 45, 60,
							121, 60, 43, 43, 54, 43}), e);
		} finally {
			cursor.close();
		}

		return null;
	}

	/**
	 * Looks up templateInfos by id and, when the record has a creative id, removes the matching
	 * PreferenceCache entry before dropping the record; all errors are swallowed.
	 */
	public void deleteCache(String key) {
		try {
			if (templateInfos == null || templateInfos.isEmpty()) {
				return;
			}

			TemplateIndex index = templateInfos.get(key);
			if (index == null) {
				return;
			}

			String creativeId = index.getCreativeId();
			// A record with an empty creative id has nothing stored in PreferenceCache, so only
			// the map entry is removed.
			if (!TextUtils.isEmpty(creativeId)) {//如果creativeId有值 清了它
				PreferenceCache.getInstance().delete(creativeId, key, true);
			}

			templateInfos.remove(key);
		} catch (Throwable ignored) {
			// ignored
		}
	}

	/**
	 * Upserts the entry by id, caches it in memory, and unless needDeleteCache is true also
	 * refreshes its TemplateIndex and PreferenceCache record. Null entries and empty ids are
	 * ignored.
	 */
	public void save(CacheEntry entry, boolean needDeleteCache) {
		if (entry == null) {
			return;
		}

		if (TextUtils.isEmpty(entry.getId())) {
			return;
		}

		String oldCreativeId = null;
		boolean exists = false;
		Cursor cursor = ProviderClient.query(AdSdkContext.getContext(),
				decrypt_string.decrypt(new int[]{50378, 191, 173, 175, 164, 149, 190, 175, 167, 186, 166, 171, 190, 175}),
				null, decrypt_string.decrypt(new int[]{30803, 58, 55, 110, 108}), new String[]{entry.getId()}, null, null,
				null);
		// Any matching row makes this an update; a null cursor counts as no row and leads to an
		// insert.
		if (cursor != null && cursor.getCount() > 0) {
			exists = true;
		}

		// The creative id read here is the value stored before this save, needed below to remove
		// its outdated PreferenceCache record.
		if (exists) {
			try {
				if (cursor.moveToFirst()) {
					oldCreativeId = cursor.getString(cursor.getColumnIndex(
							decrypt_string.decrypt(new int[]{3317, 135, 156, 129})));
				}
			} catch (Throwable ignore) {
				// ignore
			} finally {
				try {
					cursor.close();
				} catch (Throwable ignoreClose) {
					// ignore
				}
			}
		} else if (cursor != null) {
			// An empty but non-null cursor still has to be closed.
			cursor.close();
		}

		ContentValues contentValues = new ContentValues();
		contentValues.put(decrypt_string.decrypt(new int[]{19377, 216, 213}), entry.getId());
		contentValues.put(decrypt_string.decrypt(new int[]{41296, 61, 52, 101}), entry.getKey());
		contentValues.put(decrypt_string.decrypt(new int[]{44830, 107, 108, 114}), entry.getTitle());
		contentValues.put(decrypt_string.decrypt(new int[]{63521, 69, 64, 85, 64}), entry.getPackageName());
		contentValues.put(decrypt_string.decrypt(new int[]{32636, 14, 21, 8}), entry.getCreativeId());
		contentValues.put(decrypt_string.decrypt(new int[]{4214, 3, 6, 18, 23, 2, 19, 41, 2, 31, 27, 19}), entry.getTimeKey());

		// Both branches write the same column set, so an update replaces every stored field of the
		// row.
		if (exists) {
			ProviderClient.update(AdSdkContext.getContext(),
					decrypt_string.decrypt(new int[]{49931, 126, 108, 110, 101, 84, 127, 110, 102, 123, 103, 106, 127, 110}),
					contentValues, decrypt_string.decrypt(new int[]{3028, 189, 176, 233, 235}), new String[]{entry.getId()});
		} else {
			ProviderClient.insert(AdSdkContext.getContext(),
					decrypt_string.decrypt(new int[]{15794, 199, 213, 215, 220, 237, 198, 215, 223, 194, 222, 211, 198, 215}),
					contentValues);
		}

		// Memory is updated after the provider write, whether or not that write succeeded.
		synchronized (lock) {
			memoryCache.put(entry.getId(), entry);
		}

		// When true, the entry is stored without touching templateInfos or PreferenceCache.
		if (needDeleteCache) {//如果设置了代表不需要单独缓存模板信息
			return;
		}

		try {
			if (templateInfos == null) {
				templateInfos = new ConcurrentHashMap<>();
			}

			TemplateIndex index = new TemplateIndex(entry.getCreativeId(), entry.getId(), entry.getKey());

			templateInfos.put(entry.getId(), index);
			// Removes the record stored under the previous creative id before writing the new one,
			// so a changed creative id does not leave a stale record; oldCreativeId is null for
			// new rows.
			if (oldCreativeId != null) {
				PreferenceCache.getInstance().delete(oldCreativeId, index.getId(), true);
			}

			// Any failure in this block, including in PreferenceCache, is swallowed after the
			// provider and memory writes have already happened.
			PreferenceCache.getInstance().update(entry.getCreativeId(), index, true);
		} catch (Throwable ignored) {
			// ignored
		}
	}

	/**
	 * Collects entries whose stored rows match key; returns null for an empty key but an empty set
	 * when nothing matches.
	 */
	public Set<CacheEntry> findAllByKey(String key) {
		if (TextUtils.isEmpty(key)) {
			return null;
		}

		Set<CacheEntry> result = new HashSet<CacheEntry>();

		Cursor cursor = ProviderClient.query(AdSdkContext.getContext(),
				decrypt_string.decrypt(new int[]{45819, 142, 156, 158, 149, 164, 143, 158, 150, 139, 151, 154, 143, 158}),
				null, decrypt_string.decrypt(new int[]{33393, 3, 24, 5, 76, 78}), new String[]{key}, null, null, null);

		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					int idColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{24862, 119, 122}));
					if (idColumn == -1) {
						continue;
					}

					String id2 = cursor.getString(idColumn);
					if (TextUtils.isEmpty(id2)) {
						continue;
					}

					synchronized (lock) {
						// A cached entry for the id is used as it is and the remaining columns of
						// the row are not read.
						CacheEntry cache = memoryCache.get(id2);
						if (cache != null) {
							result.add(cache);
							continue;
						}
					}

					CacheEntry entry = new CacheEntry();

					int packageNameColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{31418, 222, 219, 206, 219}));
					// Rows without a package name, either a missing column or an empty value, are
					// left out of the result.
					if (packageNameColumn == -1) {
						continue;
					}
					String pkgName = cursor.getString(packageNameColumn);
					if (TextUtils.isEmpty(pkgName)) {
						continue;
					}
					entry.setPackageName(pkgName);
					entry.setId(id2);
					// The creative id of a rebuilt entry is the key argument, not a value read
					// from the row.
					entry.setCreativeId(key);

					int keyColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{57318, 139, 130, 211}));
					int titleColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{38439, 82, 85, 75}));
					int timeKeyColumn = cursor.getColumnIndex(decrypt_string.decrypt(new int[]{10574, 59, 62, 42, 47, 58,
							43, 17, 58, 39, 35, 43}));

					if (keyColumn != -1) {
						String entryKey = cursor.getString(keyColumn);
						entry.setKey(entryKey);
					}

					if (titleColumn != -1) {
						String title = cursor.getString(titleColumn);
						entry.setTitle(title);
					}

					if (timeKeyColumn != -1) {
						Long timeKey = cursor.getLong(timeKeyColumn);
						entry.setTimeKey(timeKey);
					}

					// Rebuilt entries also go into the LRU map, so the next lookup for the same id
					// is served from memory.
					result.add(entry);
					synchronized (lock) {
						memoryCache.put(id2, entry);
					}
				} while (cursor.moveToNext());
			}
		} catch (Throwable e) {
			LogUtils.e(decrypt_string.decrypt(new int[]{34785, 180, 166, 181, 140, 145, 141, 165, 131, 169, 132, 141, 145,
							132, 147}),
					decrypt_string.decrypt(new int[]{20940, 171, 169, 184, 153, 171, 169, 162, 152, 169, 161, 188, 160,
							173, 184, 169, 138, 163, 190, 161, 158, 165, 184, 236, 169, 190, 190, 163, 190}), e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * For each id, evicts the memory copy, deletes the provider row by id, and then clears its
	 * template index record; null or empty input does nothing.
	 */
	public void deleteAll(Set<String> ids) {
		if (ids == null || ids.isEmpty()) {
			return;
		}

		String[] keys = ids.toArray(new String[ids.size()]);
		if (keys.length > 0) {
			for (int i = 0; i < keys.length; i++) {
				evictMemory(keys[i]);
				ProviderClient.delete(AdSdkContext.getContext(),
						decrypt_string.decrypt(new int[]{11986, 167, 181, 183, 188, 141, 166, 183, 191, 162, 190, 179, 166, 183}),
						decrypt_string.decrypt(new int[]{28401, 152, 149, 204, 206}), new String[]{keys[i]});
				// Runs after the row deletion, so the index record and its PreferenceCache entry
				// are removed even when no row existed.
				deleteCache(keys[i]);
			}
		}
	}
}
