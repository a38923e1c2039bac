/*
 * Mutable description of one ad unit: name, width and height, a JSONArray of items, ranking values
 * such as priority, ratio, index and score, a label, a URL and a loaded flag. The constructor
 * takes every field except loaded, which it forces to false.
 */
package ads.listener;

import org.json.JSONArray;

public class AdUnit2 {

    private String name;
    private int width;
    private int height;
    /**
     * Kept by reference. The constructor, setItems and getItems all share the same JSONArray with
     * the caller, so edits made on either side are visible on the other.
     */
    private JSONArray items;
    /**
     * Only setLoaded changes this flag after construction.
     */
    private boolean loaded = false;
    private int priority;
    private double ratio;
    private int index;
    private String label;
    private int score;
    private String url;


    /**
     * Takes ten values in declaration order and stores them without validation, so nulls, negative
     * sizes or a ratio of 0 are kept exactly as given.
     */
    public AdUnit2(String name, int width, int height, JSONArray items, int priority, double ratio, int index, String label, int score, String url) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.items = items;
        this.priority = priority;
        this.ratio = ratio;
        this.index = index;
        this.label = label;
        this.score = score;
        this.url = url;
        // Repeats the field initializer, so every newly built unit reports isLoaded as false.
        this.loaded = false;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public double getRatio() {
        return ratio;
    }

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public int getWidth() {
        return width;
    }

    public String getName() {
        return name;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public String getUrl() {
        return url;
    }

    public JSONArray getItems() {
        return items;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getIndex() {
        return index;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
