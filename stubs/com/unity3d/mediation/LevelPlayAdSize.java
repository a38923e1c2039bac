// Stand-in for the mediation SDK's public API LevelPlayAdSize.
package com.unity3d.mediation;

import java.util.Objects;

public class LevelPlayAdSize {
    public static final LevelPlayAdSize BANNER = new LevelPlayAdSize(320, 50, "BANNER", false, null);
    public static final LevelPlayAdSize LARGE = new LevelPlayAdSize(320, 90, "LARGE", false, null);
    public static final LevelPlayAdSize MEDIUM_RECTANGLE = new LevelPlayAdSize(300, 250, "MEDIUM_RECTANGLE", false, null);
    public static final LevelPlayAdSize LEADERBOARD = new LevelPlayAdSize(728, 90, "LEADERBOARD", false, null);

    private final int width;
    private final int height;
    private final String description;
    private final boolean isAdaptive;
    private final LevelPlayAdSize fallbackAdSize;

    public LevelPlayAdSize(int width, int height, String description, boolean isAdaptive, LevelPlayAdSize fallbackAdSize) {
        this.width = width;
        this.height = height;
        this.description = description;
        this.isAdaptive = isAdaptive;
        this.fallbackAdSize = fallbackAdSize;
    }

    public static LevelPlayAdSize createCustomSize(int width, int height) {
        return new LevelPlayAdSize(width, height, "CUSTOM", false, null);
    }

    public static LevelPlayAdSize createAdSize(String description) {
        for (LevelPlayAdSize size : new LevelPlayAdSize[]{BANNER, LARGE, MEDIUM_RECTANGLE, LEADERBOARD}) {
            if (size.description.equalsIgnoreCase(description)) {
                return size;
            }
        }
        return null;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public String getDescription() { return description; }
    public boolean isAdaptive() { return isAdaptive; }
    public LevelPlayAdSize getFallbackAdSize() { return fallbackAdSize; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LevelPlayAdSize)) return false;
        LevelPlayAdSize other = (LevelPlayAdSize) o;
        return width == other.width && height == other.height && isAdaptive == other.isAdaptive
                && Objects.equals(description, other.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(width, height, description, isAdaptive);
    }

    @Override
    public String toString() {
        return description;
    }
}
