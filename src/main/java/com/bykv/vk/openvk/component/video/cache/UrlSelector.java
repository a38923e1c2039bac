package com.bykv.vk.openvk.component.video.cache;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Builds an ordered iterator over media urls.
 * <p>
 * Each call of next() returns the following url; the list is walked for a limited number of rounds.
 */
public class UrlSelector {
    /**
     * Static and shared by every selector; marks affect only selectors created afterwards, never
     * existing ones.
     */
    private static final Set<String> primaryHosts = new HashSet<>();
    private static final Set<String> fallbackHosts = new HashSet<>();
    private final ArrayList<UrlEntry> entries;
    private final int maxRounds;
    private final int size;

    private int index = -1;
    private int round;

    /**
     * Creates a url selection iterator with the list of urls to iterate over.
     * Urls marked with markFallback() are moved behind the unmarked ones,
     * urls marked with markPrimary() behind all others.
     *
     * @param urls the list of urls to iterate over
     */
    public UrlSelector(List<String> urls) {
        // An empty list is rejected, so a selector always has at least one url.
        if (urls.isEmpty()) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{15738, 15, 8, 22, 9, 90, 25, 27, 20, 93, 14, 90, 24, 31, 90, 31, 23, 10, 14, 3}));
        }

        size = urls.size();
        entries = new ArrayList<>(size);

        ArrayList<UrlEntry> backupEntries = null;
        ArrayList<UrlEntry> previousBackupEntries = null;

        for (String rawUrl : urls) {
            UrlEntry entry = new UrlEntry(rawUrl);
            // Checked first, so a url marked both ways is placed last.
            if (primaryHosts.contains(rawUrl)) {
                if (previousBackupEntries == null) {
                    previousBackupEntries = new ArrayList<>();
                }
                previousBackupEntries.add(entry);
            } else if (fallbackHosts.contains(rawUrl)) {
                if (backupEntries == null) {
                    backupEntries = new ArrayList<>();
                }
                backupEntries.add(entry);
            } else {
                entries.add(entry);
            }
        }

        // Final order: unmarked urls, then fallback-marked urls, then primary-marked urls, each
        // group keeping its input order.
        if (backupEntries != null) {
            entries.addAll(backupEntries);
        }
        if (previousBackupEntries != null) {
            entries.addAll(previousBackupEntries);
        }

        Integer cacheSize = VideoSettings.customSetting;
        if (cacheSize != null && cacheSize > 0) {
            maxRounds = cacheSize;
        } else {
            // Without a positive setting, two or more urls are walked once and a single url twice.
            maxRounds = size >= 2 ? 1 : 2;
        }
    }

    /**
     * Skips marks and settings: one url, one round.
     */
    public UrlSelector(String url) {
        this.entries = new ArrayList<>(1);
        entries.add(new UrlEntry(url));
        size = 1;
        maxRounds = 1;
    }

    public static Set getFallbackHosts() {
        return fallbackHosts;
    }

    public static Set getPrimaryHosts() {
        return primaryHosts;
    }

    /**
     * Throws NoSuchElementException once maxRounds rounds are done.
     */
    public UrlEntry next() {
        if (!hasNext()) {
            throw new java.util.NoSuchElementException();
        }
        int next = index + 1;
        // The last entry ends the round. With size 3, sequences run 0, 1, 2 in the first round,
        // then 3, 4, 5.
        if (next >= size - 1) {
            index = -1;
            round++;
        } else {
            index = next;
        }
        // The same entry object is returned in every round, and its sequence is overwritten each
        // time.
        UrlEntry url = entries.get(next);
        url.sequence = round * size + index;
        return url;
    }

    public boolean hasNext() {
        return round < maxRounds;
    }


    /**
     * Provides access to the underlying URL.
     */
    public class UrlEntry {
        /**
         * The underlying URL.
         */
        public final String url;
        /**
         * Position of this url in the overall selection order.
         */
        public int sequence;

        public UrlEntry(String url) {
            this.url = url;
        }

        /**
         * Moves this url behind all other urls in selectors created later.
         */
        public void markPrimary() {
            // Marks are keyed by the exact url string.
            getPrimaryHosts().add(url);
        }

        /**
         * Moves this url behind the unmarked urls in selectors created later.
         */
        public void markFallback() {
            getFallbackHosts().add(url);
        }


        public String toString() {
            return url;
        }


    }
}
