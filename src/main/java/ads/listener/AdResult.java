/*
 * Mutable holder for one shown ad's data, which is handed to onShow listeners. It holds a code,
 * title, image and icon URLs, a rating, a description and a key, and all of them are set and read
 * only through accessors.
 */
package ads.listener;

import com.common.decrypt_string;

public class AdResult {
    private int code;
    private String title;
    private String imageUrl;
    private String iconUrl;
    /**
     * Stays 0.0 until setRating is called.
     */
    private double rating;
    private String description;
    /**
     * Reachable only through setAdKey and getAdKey, and toString leaves it out.
     */
    private String adKey;

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public String getAdKey() {
        return adKey;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getCode() {
        return code;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public double getRating() {
        return rating;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Joins decrypted labels with the field values, in the order code, title, image URL, icon
        // URL, rating and description. A null String prints as null, and adKey never appears.
        return decrypt_string.decrypt(new int[]{65416, 203, 223, 201, 236, 193, 230, 238, 231, 168, 211, 230, 237, 252, 255, 231, 250, 227, 206, 225, 250, 229, 193, 236, 181}) + code + decrypt_string.decrypt(new int[]{9113, 181, 185, 233, 250, 253, 164}) + title + decrypt_string.decrypt(new int[]{61218, 14, 2, 76, 71, 86, 85, 77, 80, 73, 114, 78, 67, 65, 71, 79, 71, 76, 86, 107, 70, 31}) + imageUrl + decrypt_string.decrypt(new int[]{2731, 135, 139, 197, 206, 223, 220, 196, 217, 192, 229, 202, 198, 206, 150}) + iconUrl + decrypt_string.decrypt(new int[]{22363, 119, 123, 62, 56, 43, 54, 102}) + rating + decrypt_string.decrypt(new int[]{59570, 158, 146, 220, 215, 198, 197, 221, 192, 217, 230, 203, 194, 215, 143}) + description + decrypt_string.decrypt(new int[]{39248, 13});
    }
}
