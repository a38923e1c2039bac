/*
 * Static forwarders for Hasher put methods, each taking the hasher first, feeding one value into
 * it and returning the call's result typed as PrimitiveSink. Each call adds to the hasher's
 * running state, so the order of calls changes the final hash. They must be called before the
 * hasher's hash() is taken.
 */
package app.guava.hash;

import com.google.common.hash.Hasher;
import com.google.common.hash.PrimitiveSink;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class HasherBridge {
    public static PrimitiveSink putFloat(Hasher this_,  float f){
        // Guava feeds the float's raw int bits, so different NaN bit patterns hash differently.
        return this_.putFloat(f);
    }
    public static PrimitiveSink putInt(Hasher this_,  int i){
        return this_.putInt(i);
    }
    public static PrimitiveSink putString(
            Hasher this_,  CharSequence charSequence,  Charset charset){
        // Text is encoded with the given charset first, so the same string under two charsets
        // feeds different bytes.
        return this_.putString(charSequence,charset);
    }
    public static PrimitiveSink putChar(Hasher this_,  char c){
        return this_.putChar(c);
    }
    public static PrimitiveSink putBytes(Hasher this_,  byte[] byteArray){
        return this_.putBytes(byteArray);
    }
    public static PrimitiveSink putBytes(Hasher this_,  ByteBuffer b){
        // Consumes the buffer's remaining bytes, leaving its position at its limit.
        return this_.putBytes(b);
    }
    public static PrimitiveSink putUnencodedChars(
            Hasher this_,  CharSequence charSequence){
        // Each char's 16 bits are fed directly, with no charset encoding.
        return this_.putUnencodedChars(charSequence);
    }
    public static PrimitiveSink putByte(Hasher this_,  byte b){
        return this_.putByte(b);
    }
    public static PrimitiveSink putDouble(Hasher this_,  double d){
        return this_.putDouble(d);
    }
    public static PrimitiveSink putBoolean(Hasher this_,  boolean b){
        return this_.putBoolean(b);
    }
    public static PrimitiveSink putShort(Hasher this_,  short s){
        return this_.putShort(s);
    }
    /**
     * Feeds len bytes starting at off; an off or len outside the array throws
     * IndexOutOfBoundsException.
     */
    public static PrimitiveSink putBytes(Hasher this_,  byte[] b,  int off,  int len){
        return this_.putBytes(b,off,len);
    }
    public static PrimitiveSink putLong(Hasher this_,  long l){
        return this_.putLong(l);
    }
}
