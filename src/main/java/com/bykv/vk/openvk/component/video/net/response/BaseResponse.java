/*
 * Defines the common shape of an HTTP response used by the media cache. Subclasses supply the
 * status, body stream, url and headers. The base keeps the parsed header list and the originating
 * Request2 in public fields. findHeader searches that list, and getReasonPhrase turns a status
 * code into a fixed phrase. A subclass such as HttpResponse2 therefore only needs to fill the
 * fields and answer the abstract getters.
 */
package com.bykv.vk.openvk.component.video.net.response;

import com.bykv.vk.openvk.component.video.cache.HlsPlaylist;
import com.common.decrypt_string;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

/**
 * Subclasses are expected to set both public fields, since the concrete helpers here read them
 * directly.
 */
public abstract class BaseResponse {
    /**
     * Filled by subclasses; findHeader reads this field itself and does not go through
     * getHeaders().
     */
    public List<HlsPlaylist.PlaylistTag> headers;
    /**
     * The request that produced this response; getRequest returns it unchanged, and it stays null
     * until a subclass sets it.
     */
    public Request2 request;

    /**
     * In HttpResponse2, any status from 200 to 299 counts as successful.
     */
    public abstract boolean isSuccessful();

    /**
     * 请求返回的实体的输入流。
     */
    public abstract InputStream getStream();

    /**
     * In HttpResponse2 this falls back to a fixed string when the wrapped response has no url.
     */
    public abstract String getUrl();

    /**
     * In HttpResponse2 this answers the phrase that getReasonPhrase maps to the status code.
     */
    public abstract String getContentType();

    /**
     * This is the raw numeric status that isSuccessful and getReasonPhrase are both based on.
     */
    public abstract int getStatusCode();

    /**
     * 获取本次请求对应返回的所有header。
     */
    public abstract List<HlsPlaylist.PlaylistTag> getHeaders();

    /**
     * 获取本次请求对应返回的某个header的value。
     *
     * @param name         header的name
     * @param defaultValue 默认返回值
     * @return 如果response中存在某个header，则返回该header的value值。否则，返回默认值。
     */
    public abstract String getHeader(String name, String defaultValue);

    /**
     * 通过key查找请求返回header。
     *
     * @return key对应的playlist tag，如果没有，则返回null。
     */
    public HlsPlaylist.PlaylistTag findHeader(String key) {
        // A null key matches nothing, so it returns null instead of failing on key.equals.
        if (key == null) {
            return null;
        }

        // A null or empty header list also yields null.
        if (headers != null && headers.size() > 0) {
            for (HlsPlaylist.PlaylistTag playlistTag : headers) {
                // Names are compared with equals, so the match is case-sensitive. Only the first
                // tag with that exact name is returned, so a later tag with the same name is never
                // reached.
                if (key.equals(playlistTag.name)) {
                    return playlistTag;
                }
            }
        }

        // Reached when no tag has exactly this name, including when the names differ only in
        // letter case.
        return null;
    }

    /**
     * 获取对应的request object。
     */
    public Request2 getRequest() {
        return request;
    }

    /**
     * Maps each HttpURLConnection status constant to a fixed phrase. Every phrase is produced by
     * decrypt_string.decrypt on each call, and nothing is cached between calls.
     */
    public String getReasonPhrase(int statusCode) {
        // Only the codes listed as cases get their own phrase; any other value, such as 100 or
        // 418, falls through to the default.
        switch (statusCode) {
            case HttpURLConnection.HTTP_OK:
                return decrypt_string.decrypt(new int[]{4449, 46, 42});
            case HttpURLConnection.HTTP_CREATED:
                return decrypt_string.decrypt(new int[]{26671, 108, 93, 74, 78, 91, 74, 75});
            case HttpURLConnection.HTTP_ACCEPTED:
                return decrypt_string.decrypt(new int[]{8117, 244, 214, 214, 208, 197, 193, 208, 209});
            case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
                return decrypt_string.decrypt(new int[]{34499, 141, 172, 173, 238, 130, 182, 183, 171, 172, 177, 170, 183, 162, 183, 170, 181, 166});
            case HttpURLConnection.HTTP_NO_CONTENT:
                return decrypt_string.decrypt(new int[]{23051, 69, 100, 43, 72, 100, 101, 127, 110, 101, 127});
            case HttpURLConnection.HTTP_RESET:
                return decrypt_string.decrypt(new int[]{3588, 86, 97, 119, 97, 112, 36, 71, 107, 106, 112, 97, 106, 112});
            // A server answering a request that carries a range header replies with this 206
            // status, so ranged media fetches usually map here.
            case HttpURLConnection.HTTP_PARTIAL:
                return decrypt_string.decrypt(new int[]{17804, 220, 237, 254, 248, 229, 237, 224, 172, 207, 227, 226, 248, 233, 226, 248});
            case HttpURLConnection.HTTP_MULT_CHOICE:
                return decrypt_string.decrypt(new int[]{62708, 185, 129, 152, 128, 157, 132, 152, 145, 212, 183, 156, 155, 157, 151, 145, 135});
            case HttpURLConnection.HTTP_MOVED_PERM:
                return decrypt_string.decrypt(new int[]{15788, 225, 195, 218, 201, 200, 140, 252, 201, 222, 193, 205, 194, 201, 194, 216, 192, 213});
            case HttpURLConnection.HTTP_MOVED_TEMP:
                return decrypt_string.decrypt(new int[]{7, 83, 98, 106, 119, 104, 117, 102, 117, 126, 39, 85, 98, 99, 110, 117, 98, 100, 115});
            case HttpURLConnection.HTTP_SEE_OTHER:
                return decrypt_string.decrypt(new int[]{34621, 110, 88, 88, 29, 114, 73, 85, 88, 79});
            case HttpURLConnection.HTTP_NOT_MODIFIED:
                return decrypt_string.decrypt(new int[]{23191, 217, 248, 227, 183, 218, 248, 243, 254, 241, 254, 242, 243});
            case HttpURLConnection.HTTP_USE_PROXY:
                return decrypt_string.decrypt(new int[]{14404, 17, 55, 33, 100, 20, 54, 43, 60, 61});
            case HttpURLConnection.HTTP_BAD_REQUEST:
                return decrypt_string.decrypt(new int[]{23845, 103, 68, 65, 5, 119, 64, 84, 80, 64, 86, 81});
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return decrypt_string.decrypt(new int[]{8494, 123, 64, 79, 91, 90, 70, 65, 92, 71, 84, 75, 74});
            case HttpURLConnection.HTTP_PAYMENT_REQUIRED:
                return decrypt_string.decrypt(new int[]{33570, 114, 67, 91, 79, 71, 76, 86, 2, 112, 71, 83, 87, 75, 80, 71, 70});
            case HttpURLConnection.HTTP_FORBIDDEN:
                return decrypt_string.decrypt(new int[]{4334, 168, 129, 156, 140, 135, 138, 138, 139, 128});
            case HttpURLConnection.HTTP_NOT_FOUND:
                return decrypt_string.decrypt(new int[]{47273, 231, 198, 221, 137, 239, 198, 220, 199, 205});
            case HttpURLConnection.HTTP_BAD_METHOD:
                return decrypt_string.decrypt(new int[]{61084, 209, 249, 232, 244, 243, 248, 188, 210, 243, 232, 188, 221, 240, 240, 243, 235, 249, 248});
            case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
                return decrypt_string.decrypt(new int[]{37638, 72, 105, 114, 38, 71, 101, 101, 99, 118, 114, 103, 100, 106, 99});
            case HttpURLConnection.HTTP_PROXY_AUTH:
                return decrypt_string.decrypt(new int[]{28308, 196, 230, 251, 236, 237, 180, 213, 225, 224, 252, 241, 250, 224, 253, 247, 245, 224, 253, 251, 250, 180, 198, 241, 229, 225, 253, 230, 241, 240});
            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                return decrypt_string.decrypt(new int[]{45053, 175, 152, 140, 136, 152, 142, 137, 221, 169, 148, 144, 152, 208, 178, 136, 137});
            case HttpURLConnection.HTTP_CONFLICT:
                return decrypt_string.decrypt(new int[]{2283, 168, 132, 133, 141, 135, 130, 136, 159});
            case HttpURLConnection.HTTP_GONE:
                return decrypt_string.decrypt(new int[]{32777, 78, 102, 103, 108});
            case HttpURLConnection.HTTP_LENGTH_REQUIRED:
                return decrypt_string.decrypt(new int[]{57825, 173, 132, 143, 134, 149, 137, 193, 179, 132, 144, 148, 136, 147, 132, 133});
            case HttpURLConnection.HTTP_PRECON_FAILED:
                return decrypt_string.decrypt(new int[]{37841, 129, 163, 180, 178, 190, 191, 181, 184, 165, 184, 190, 191, 241, 151, 176, 184, 189, 180, 181});
            case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
                return decrypt_string.decrypt(new int[]{11836, 110, 89, 77, 73, 89, 79, 72, 28, 121, 82, 72, 85, 72, 69, 28, 104, 83, 83, 28, 112, 93, 78, 91, 89});
            case HttpURLConnection.HTTP_REQ_TOO_LONG:
                return decrypt_string.decrypt(new int[]{44838, 116, 67, 87, 83, 67, 85, 82, 11, 115, 116, 111, 6, 114, 73, 73, 6, 106, 71, 84, 65, 67});
            case HttpURLConnection.HTTP_UNSUPPORTED_TYPE:
                return decrypt_string.decrypt(new int[]{47058, 135, 188, 161, 167, 162, 162, 189, 160, 166, 183, 182, 242, 159, 183, 182, 187, 179, 242, 134, 171, 162, 183});
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                return decrypt_string.decrypt(new int[]{11466, 131, 164, 190, 175, 184, 164, 171, 166, 234, 153, 175, 184, 188, 175, 184, 234, 143, 184, 184, 165, 184});
            case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
                return decrypt_string.decrypt(new int[]{58585, 151, 182, 173, 249, 144, 180, 169, 181, 188, 180, 188, 183, 173, 188, 189});
            case HttpURLConnection.HTTP_BAD_GATEWAY:
                return decrypt_string.decrypt(new int[]{43836, 126, 93, 88, 28, 123, 93, 72, 89, 75, 93, 69});
            case HttpURLConnection.HTTP_UNAVAILABLE:
                return decrypt_string.decrypt(new int[]{37903, 92, 106, 125, 121, 102, 108, 106, 47, 90, 97, 110, 121, 110, 102, 99, 110, 109, 99, 106});
            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                return decrypt_string.decrypt(new int[]{4877, 74, 108, 121, 104, 122, 108, 116, 45, 89, 100, 96, 104, 98, 120, 121});
            case HttpURLConnection.HTTP_VERSION:
                return decrypt_string.decrypt(new int[]{20089, 49, 45, 45, 41, 89, 47, 28, 11, 10, 16, 22, 23, 89, 55, 22, 13, 89, 42, 12, 9, 9, 22, 11, 13, 28, 29});
            // Any unlisted code, including zero or a negative value, gets the same
            // single-character fallback string.
            default:
                return decrypt_string.decrypt(new int[]{21108});
        }
    }
}
