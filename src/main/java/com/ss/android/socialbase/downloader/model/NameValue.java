/*
 * Holds an immutable name/value pair that can be sent through a Parcel. Ordering uses only the
 * name, while equals and hashCode use both fields. So two pairs with the same name but different
 * values compare as 0 yet are not equal.
 */
package com.ss.android.socialbase.downloader.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class NameValue implements Parcelable, Comparable {

    private final String name;
    private final String value;

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Anything that is not a NameValue sorts after this pair. Equal names, including two null
     * names, give 0, and a null name sorts first. Otherwise the sign of String.compareTo is
     * reduced to -1 or 1, so "a" against "c" gives -1.
     */
    @Override
    public int compareTo(Object another) {
        if(!(another instanceof NameValue)){
            return 1;
        }
        if(TextUtils.equals(name, ((NameValue)another).getName())){
            return 0;
        }
        if (name == null) {
            return -1;
        }
        if (((NameValue)another).getName() == null) {
            return 1;
        }
        int val = name.compareTo(((NameValue)another).getName());
        if(val > 0){
            return 1;
        } else if(val < 0){
            return -1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NameValue nameValue = (NameValue) o;

        if (!TextUtils.equals(name, nameValue.name)) return false;
        return TextUtils.equals(value, nameValue.value);
    }

    public String getValue() {
        return value;
    }

    /**
     * Combines both fields like equals does; a null field contributes 0.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return com.common.decrypt_string.decrypt(new int[]{12709,237,209,209,213,237,192,196,193,192,215,222,203,196,200,192,152,130})
                + name + '\'' +
                com.common.decrypt_string.decrypt(new int[]{11797,57,53,99,116,121,96,112,40,50}) + value + '\'' +
                '}';
    }

    public String getName() {
        return name;
    }

    public static final Creator<NameValue> CREATOR = new Creator<NameValue>() {
        @Override
        public NameValue createFromParcel(Parcel in) {
            return new NameValue(in);
        }

        @Override
        public NameValue[] newArray(int size) {
            return new NameValue[size];
        }
    };

    /**
     * Writes name then value; the Parcel constructor must read them in the same order, and
     * writeString accepts null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }

    public NameValue(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    public int describeContents() {
        return 0;
    }
}
