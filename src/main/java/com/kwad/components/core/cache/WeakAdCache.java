/*
 * Tracks ad holder objects that are still in memory, keyed by position id and an ad id, without
 * keeping them alive, because each entry holds only a WeakReference. add registers holders,
 * removeTemplate drops an entry, and contains lets AdLoadManager ask whether a stored cache record
 * matches a holder that has not been collected. Template keys and record keys are each a position
 * id, a separator string and an id.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.internal.api.AdTemplateHolder;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public class WeakAdCache {
    /**
     * Weak values do not prevent garbage collection; a collected holder's entry stays until
     * removeTemplate or a new add with the same key replaces it.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> cache = new ConcurrentHashMap();

    private static volatile WeakAdCache instance = null;

    private static String buildTemplateKey(AdTemplate adTemplate) {
        long id = AdInfoHelper.getPosId(adTemplate);
        // Template keys use the creative id, while record keys use the record's template id.
        long templateId = AdInfoHelper.getCreativeId(adTemplate);
        StringBuilder sb = new StringBuilder();
        sb.append(id);
        sb.append(decrypt_string.decrypt(new int[]{41497, 52}));
        sb.append(templateId);
        return sb.toString();
    }

    private static String buildItemKey(AdCacheRecord adCacheRecord) {
        String posId = adCacheRecord.getPosId();
        String templateId = adCacheRecord.getTemplateId();
        StringBuilder sb = new StringBuilder();
        sb.append(posId);
        sb.append(decrypt_string.decrypt(new int[]{17288, 165}));
        sb.append(templateId);
        return sb.toString();
    }

    @NonNull
    public static WeakAdCache getInstance() {
        if (instance == null) {
            synchronized (WeakAdCache.class) {
                if (instance == null) {
                    instance = new WeakAdCache();
                }
            }
        }
        return instance;
    }

    // True only while the referenced object has not been collected.
    public final boolean contains(AdCacheRecord adCacheRecord) {
        // The key is logged before the lookup.
        String key = buildItemKey(adCacheRecord);
        String prefix = decrypt_string.decrypt(new int[]{12609, 34, 46, 47, 53, 32, 40, 47, 50, 97, 42, 36, 56, 123, 97});
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(key);
        String tag = decrypt_string.decrypt(new int[]{9997, 76, 105, 64, 104, 96, 78, 108, 110, 101, 104, 93, 98, 98, 97});
        Logger2.d(tag, sb.toString());
        if (!cache.containsKey(key)) {
            return false;
        }
        boolean alive = false;
        WeakReference<Object> weakReference = cache.get(key);
        // An entry whose referent was collected counts as absent, though it stays in the map.
        if (weakReference != null && weakReference.get() != null) {
            alive = true;
        }
        if (alive) {
            String foundPrefix = decrypt_string.decrypt(new int[]{34478, 205, 193, 192, 218, 207, 199, 192, 221, 142, 207, 202, 148, 142});
            StringBuilder sb2 = new StringBuilder(foundPrefix);
            sb2.append(weakReference.get());
            Logger2.d(tag, sb2.toString());
        }
        return alive;
    }

    public final void removeTemplate(AdTemplate adTemplate) {
        cache.remove(buildTemplateKey(adTemplate));
    }

    public final void add(Object obj) {
        // Objects that are not AdTemplateHolder are ignored; a later holder with the same key
        // replaces the earlier one.
        if (obj instanceof AdTemplateHolder) {
            cache.put(buildTemplateKey(((AdTemplateHolder) obj).getAdTemplate()), new WeakReference(obj));
        }
    }
}
