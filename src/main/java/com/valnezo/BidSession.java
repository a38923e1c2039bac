/*
 * Holds the state of one bid session: a validity flag, a rank, the session, request and bid token
 * ids, key and IV strings, a string extras map, and four lists of network ids for winning,
 * blocked, failed and pending networks. The setters for the four lists treat them as sets. The
 * session travels between components as a Parcelable. writeToParcel and the private Parcel
 * constructor must handle the scalar fields in the same order, and extras are carried as one JSON
 * string. The network lists are not written to the parcel, so a restored session always starts
 * with empty lists. Failures are reported through ErrorReporter2 instead of being thrown.
 */
package com.valnezo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.valnezo.mediationsdk.logger.IronLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds session information and helps to keep track of different networks
 * during the session lifetime
 * @deprecated BidSession class is deprecated.
 */
@Deprecated
public class BidSession implements Parcelable {

    /**
     * After initialize, valid is false and rank is -1. resetRank returns rank to -1 without
     * touching anything else.
     */
    private boolean valid;
    private int rank;
    private String sessionId;
    private String encryptedKey;
    private String encryptedIv;
    private String bidToken;
    private String requestId;
    /**
     * Each add in the set methods first checks indexOf, so an id appears at most once and a single
     * remove(Object) clears it.
     */
    private ArrayList<String> failedNetworks;
    private ArrayList<String> winningNetworks;
    private ArrayList<String> blockedNetworks;
    private ArrayList<String> pendingNetworks;
    private Map<String, String> extras;

    /**
     * Android uses CREATOR to rebuild sessions from a Parcel; it only delegates to the private
     * constructor.
     */
    public static final Parcelable.Creator<BidSession> CREATOR = new Parcelable.Creator<BidSession>() {
        @Override
        public BidSession createFromParcel(Parcel parcel) {
            return new BidSession(parcel);
        }

        @Override
        public BidSession[] newArray(int size) {
            return new BidSession[size];
        }
    };
    /**
     * Only the lists, key, IV and extras get defaults here; sessionId, bidToken and requestId stay
     * null until set.
     */
    public BidSession() {
        initialize();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any change to one side must
     * be mirrored in the other or the values shift into the wrong fields.
     */
    private BidSession(Parcel in) {
        // Runs before reading so the lists, which the parcel never carries, are non-null.
        initialize();
        try {
            valid = in.readByte() != 0;
            rank = in.readInt();
            bidToken = in.readString();
            requestId = in.readString();
            sessionId = in.readString();
            encryptedKey = in.readString();
            encryptedIv = in.readString();
            String jsonStr = in.readString();
            extras = parseExtras(jsonStr);

        } catch (Throwable e) {
            ErrorReporter2.getInstance().reportException(e);
            // The reset does not clear sessionId, bidToken or requestId, so values read before the
            // failure are kept.
            initialize();
        }
    }

    /**
     * Copies every key of the JSON object into a new map, reading each value with getString.
     * Malformed or null input is logged and yields whatever entries were copied before the error,
     * possibly none; the result is never null.
     */
    private Map<String, String> parseExtras(String string) {
        Map<String, String> dict = new HashMap<String, String>();
        try {
            JSONObject json = new JSONObject(string);
            Iterator<?> keys = json.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                String value = json.getString(key);
                dict.put(key, value);
            }
        } catch (JSONException e) {
            ErrorReporter2.getInstance().reportException(e);
            IronLog.INTERNAL.error(e.toString());
        } catch (Throwable e) {
            ErrorReporter2.getInstance().reportException(e);
            IronLog.INTERNAL.error(e.toString());
        }

        return dict;
    }

    /**
     * Shared by both constructors and by the failure path of the Parcel constructor.
     */
    private void initialize() {
        valid = false;
        rank = -1;
        winningNetworks = new ArrayList<String>();
        blockedNetworks = new ArrayList<String>();
        failedNetworks = new ArrayList<String>();
        pendingNetworks = new ArrayList<String>();
        // The key and the IV get the same default string.
        encryptedIv = encryptedKey = decrypt_string.decrypt(new int[]{33410});
        extras = new HashMap<String, String>();
    }

    public void resetRank() {
        rank = -1;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }


    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    /**
     * A null or empty id is ignored. true adds the id once, and false removes it if present.
     * setBlocked, setPending and setFailed follow the same rules on their own lists.
     */
    public void setWinning(String id, boolean value) {
        if (!TextUtils.isEmpty(id)) {
            if (value) {
                if (winningNetworks.indexOf(id) == -1) {
                    winningNetworks.add(id);
                }
            } else {
                winningNetworks.remove(id);
            }
        }
    }


    public void setBlocked(String id, boolean value) {
        if (!TextUtils.isEmpty(id)) {
            if (value) {
                if (blockedNetworks.indexOf(id) == -1) {
                    blockedNetworks.add(id);
                }
            } else {
                blockedNetworks.remove(id);
            }
        }
    }


    public void setPending(String id, boolean value) {
        if (!TextUtils.isEmpty(id)) {
            if (value) {
                if (pendingNetworks.indexOf(id) == -1) {
                    pendingNetworks.add(id);
                }
            } else {
                pendingNetworks.remove(id);
            }
        }
    }


    public void setEncryptedKey(String key) {
        this.encryptedKey = key;
    }

    public String getEncryptedKey() {
        return encryptedKey;
    }


    public void setEncryptedIv(String iv) {
        this.encryptedIv = iv;
    }

    public String getEncryptedIv() {
        return encryptedIv;
    }


    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public boolean isValid() {
        return this.valid;
    }

    public void setFailed(String id, boolean value) {
        if (!TextUtils.isEmpty(id)) {
            if (value) {
                if (failedNetworks.indexOf(id) == -1) {
                    failedNetworks.add(id);
                }
            } else {
                failedNetworks.remove(id);
            }
        }
    }


    /**
     * Returns false for a null or empty id without consulting the list; the other is* checks work
     * the same way.
     */
    public boolean isWinning(String id) {
        return !TextUtils.isEmpty(id) && winningNetworks.indexOf(id) > -1;
    }

    public boolean isBlocked(String id) {
        return !TextUtils.isEmpty(id) && blockedNetworks.indexOf(id) > -1;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isFailed(String id) {
        return !TextUtils.isEmpty(id) && failedNetworks.indexOf(id) > -1;
    }

    public boolean isPending(String id) {
        return !TextUtils.isEmpty(id) && pendingNetworks.indexOf(id) > -1;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setBidToken(String token) {
        bidToken = token;
    }

    public void setRequestId(String token) {
        requestId = token;
    }


    /**
     * Builds one labelled line per field, each ending with newLine. Only valid, rank, the winning
     * and blocked lists, key, IV and extras are printed; if an error occurs, the lines built so
     * far are returned.
     */
    @Override
    public String toString() {
        String newLine = decrypt_string.decrypt(new int[]{16281, 181, 185});
        StringBuilder builder = new StringBuilder();

        try {
            builder.append(decrypt_string.decrypt(new int[]{37596, 175, 180, 179, 169, 176, 184, 142, 185, 175, 168, 179, 174,
                    185, 230}))
                    .append(valid).append(newLine);
            builder.append(decrypt_string.decrypt(new int[]{48658, 118, 123, 97, 98, 126, 115, 107, 119, 118, 66, 96,
                    125, 118, 103, 113, 102, 40}))
                    .append(rank).append(newLine);
            builder.append(decrypt_string.decrypt(new int[]{50632, 129, 155, 154, 173, 184, 167, 186, 188, 129, 166,
                    161, 188, 242}))
                    .append(winningNetworks).append(newLine);
            builder.append(decrypt_string.decrypt(new int[]{25432, 17, 11, 17, 54, 49, 44, 11, 45, 59, 59, 61, 43, 43,
                    98}))
                    .append(blockedNetworks).append(newLine);
            builder.append(decrypt_string.decrypt(new int[]{64878, 39, 61, 47, 30, 30, 37, 11, 23}))
                    .append(encryptedKey).append(newLine);
            builder.append(decrypt_string.decrypt(new int[]{9181, 148, 142, 136, 174, 184, 175, 148, 185}))
                    .append(encryptedIv).append(newLine);
            builder.append(decrypt_string.decrypt(new int[]{12774, 175, 181, 163, 158, 146, 148, 135, 182, 135, 148,
                    135, 139, 149}))
                    .append(extras).append(newLine);
        } catch (Throwable e) {
            ErrorReporter2.getInstance().reportException(e);
        }
        return builder.toString();
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If any write throws, the error is reported and the parcel may be left partly written.
        try {
            dest.writeByte((byte) (valid ? 1 : 0));
            dest.writeInt(rank);
            dest.writeString(bidToken);
            dest.writeString(requestId);
            dest.writeString(sessionId);
            dest.writeString(encryptedKey);
            dest.writeString(encryptedIv);

            // The extras map becomes one JSON string, which parseExtras turns back into a map on
            // the reading side.
            String jsonObjectString = new JSONObject(extras).toString();
            dest.writeString(jsonObjectString);
        } catch (Throwable e) {
            ErrorReporter2.getInstance().reportException(e);
        }
    }

    /**
     * Stores the caller's map reference as is; getExtras returns that same live map, so changes
     * through either affect the session.
     */
    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
