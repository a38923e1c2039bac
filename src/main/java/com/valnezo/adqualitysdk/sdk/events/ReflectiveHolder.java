/*
 * Wraps a value in one of three forms, each set up by its own constructor with a target and a
 * delegate ValueField: a reflected Field read from the target, a Collection, or a Map. invoke
 * finds the command by the hash of its name, checks the name against a string decoded at runtime
 * by decryptChars or decryptWords, turns it into an action number, and then calls the matching
 * getter or setValue. getValue reads the field from the target by reflection, or returns the
 * target itself when a collection or map is held. Almost every method moves the two static
 * counters callCounter and state forward modulo 128, and some branches depend on whether a sum is
 * even, so the order of calls changes results.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.common.decrypt_string;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ReflectiveHolder<T> extends BaseCommand2
    implements Invocable, ValueField<T> {

	@Override
	public final Object invoke(String name, List<Object> args,
							   BridgeContext context) {
		// The counters are static, so this update is shared by every instance and depends on the
		// calls that came before it.
		callCounter = (state + 13) % 128;
		int hashCode = name.hashCode();
		// Action 3 dispatches to getField. Every case below either overwrites it or sets -1,
		// except the 1953253188 case, which keeps 3 when state + 87 is odd.
		int action = 3;
		// The decoded string serves only as input to the TextUtils calls below, which derive small
		// offsets for the decoder arguments.
		String decrypted = decrypt_string.decrypt(new int[]{
				17882
		});
		// each case compares the name with an encoded command name
		switch (hashCode) {
			case -2039060844: {
				// For a priority in -20..19, (p + 20) >> 6 is 0, so the decoded length is 13 of
				// the 16 chars the eight words give.
				int threadPriority = android.os.Process.getThreadPriority(0);
				if (name.equals(decryptWords(new int[]{-1856470131, 1665334258, -1789766053, 588603745, -1518782159,
						-1617830766, 1100275572, 1847435675}, (threadPriority + 20 >> 6) + 13).intern())) {
					action = 5;
					break;
				}
				action = -1;
				break;
			}
			case -1661939189: {
				// A fade duration below 65536 shifts to 0, so 11 of the 12 decoded chars are kept.
				int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
				if (name.equals(decryptWords(new int[]{-848309434, 319469, -1229980542, -973606584, -1146867756,
						1511320323}, (scrollBarFadeDuration >> 16) + 11).intern())) {
					action = 9;
					break;
				}
				action = -1;
				break;
			}
			case -1249356250: {
				// The decoded length is 7 plus the last position of '0' in the decoded string, and
				// four words yield at most 8 chars.
				int lastIndexOf = TextUtils.lastIndexOf(decrypted, '0');
				if (name.equals(decryptWords(new int[]{-755406165, -89422357, -742401634, 1965219871},
						lastIndexOf + 7).intern())) {
					action = 7;
					break;
				}
				action = -1;
				break;
			}
			case 100472786: {
				// The argument list is rotation, length, then shift. The thread time sign gives
				// length 5 for a positive time and 6 for zero, and complexToFloat(0) is 0.0, so
				// the shift is 111.
				int rotation = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2;
				long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
				String encoded = decrypt_string.decrypt(new int[]{8034, 108, 102, 105, 123038, 123018});
				float complexToFloat = TypedValue.complexToFloat(0);
				if (name.equals(decryptChars(rotation,
						6 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
						(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 111, encoded, true).intern())) {
					action = 6;
					break;
				}
				action = -1;
				break;
			}
			case 429960040:
				// Gravity.getAbsoluteGravity(0, 0) is 0, so 12 chars are decoded. getCapsMode with
				// no requested modes yields 0, so the shift is 114.
				if (name.equals(decryptChars(-MotionEvent.axisFromString(decrypted), Gravity.getAbsoluteGravity(0, 0) + 12,
						114 - TextUtils.getCapsMode(decrypted, 0, 0),
						decrypt_string.decrypt(new int[]{15573, 212, 211, 210, 212, 217, 115502, 115496, 209, 209, 210,
								115470, 222}), true).intern())) {
					action = 4;
					break;
				}
				action = -1;
				break;
			case 700591008: {
				// resolveSize(0, 0) is 0 and Color.red(0) is 0, so the length is 9 and the shift
				// is 114.
				if (!name.equals(decryptChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 7, View.resolveSize(0, 0) + 9,
						114 - Color.red(0),
						decrypt_string.decrypt(new int[]{26972, 80, 104116, 104101, 86, 104097, 90, 80, 104099,
								104097}), false).intern())) {
					action = -1;
					break;
				}
				int step = state + 47;
				callCounter = step % 128;
				// When state + 47 is even, action becomes 119, which no dispatch case handles, so
				// invoke returns null. Otherwise it returns the delegate.
				action = step % 2 == 0 ? 119 : 8;
				break;
			}
			case 1406685743: {
				// A search over an empty range finds nothing, so the decoded length follows from
				// the value it returns plus 9.
				int lastIndexOf = TextUtils.lastIndexOf(decrypted, '0', 0, 0);
				if (name.equals(decryptWords(new int[]{111853097, -1302632757, -288024374, 595061977},
						lastIndexOf + 9).intern())) {
					callCounter = (state + 73) % 128;
					action = 1;
					break;
				}
				action = -1;
				break;
			}
			case 1953253188: {
				// TextUtils.getOffsetBefore at offset 0 gives the rotation base for the decoded
				// name.
				int rotation = TextUtils.getOffsetBefore(decrypted, 0) + 1;
				float scrollFriction = ViewConfiguration.getScrollFriction();
				String encoded = decrypt_string.decrypt(new int[]{10775, 23, 20, 22, 7, 120309, 18, 22, 31});
				if (!name.equals(decryptChars(rotation, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 7,
						(ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 110, encoded, false).intern())) {
					action = -1;
					break;
				}
				int step = state + 87;
				callCounter = step % 128;
				// Only an even step selects hasField. An odd step keeps the initial action 3 and
				// returns the Field.
				if (step % 2 == 0) {
					action = 2;
				}
				break;
			}
			case 1967798203:
				// The window touch slop and scroll delay are shifted right so that small values
				// add nothing to the rotation of 3 and the shift of 113.
				if (!name.equals(decryptChars((ViewConfiguration.getWindowTouchSlop() >> 8) + 3,
						TextUtils.indexOf(decrypted, decrypted, 0, 0) + 8,
						(ViewConfiguration.getScrollDefaultDelay() >> 16) + 113,
						decrypt_string.decrypt(new int[]{14263, 186, 116809, 183, 116809, 185, 178, 116813, 116824}),
						true).intern())) {
					action = -1;
					break;
				}
				action = 0;
				break;
			case 2058833392: {
				// Here the decoded length is 6 minus the index of '0', the opposite direction from
				// the other word-decoded names.
				int indexOf = TextUtils.indexOf(decrypted, '0', 0);
				if (name.equals(decryptWords(new int[]{-9129617, 487998792, -115228640, -1091819963},
						6 - indexOf).intern())) {
					action = 2;
					break;
				}
				action = -1;
				break;
			}
			default:
				action = -1;
				break;
		}
		// An action of -1, meaning no match, falls to default, so an unknown command returns null
		// rather than throwing.
		switch (action) {
			case 0:
				return getValue();
			case 1:
				// Only the first argument is used, and it is cast unchecked to T.
				setValue((T) getArg(args, 0, Object.class));
				return null;
			case 2:
				return hasField();
			case 3:
				return getField();
			case 4:
				return hasCollection();
			case 5:
				return getCollection();
			case 6:
				return hasMap();
			case 7:
				return getMap();
			case 8:
				return getDelegate();
			case 9:
				return getTarget();
			default:
				return null;
		}
	}

	private Map getMap() {
		int step = state + 109;
		callCounter = step % 128;
		if (step % 2 == 0) {
			// Throws a NullPointerException when state + 109 is even, so the result depends on the
			// counter parity at the time of the call.
			throw null;
		}
		return map;
	}

	private Collection getCollection() {
		int current = state;
		callCounter = (current + 105) % 128;
		Collection collection = this.collection;
		callCounter = (current + 99) % 128;
		return collection;
	}

	/** Shifts, rotates and optionally reverses the characters of an encoded string. */
	private static String decryptChars(
			final int i,
			final int q,
			final int y,
			final String encodedChars,
			final boolean loopPos
	) {
		// A null input leaves arr null, so any q above 0 fails in the loop, and q must not exceed
		// the input length.
		final char[] arr = encodedChars != null ? encodedChars.toCharArray() : null;
		// The loop index and the current char live in static SyncCounters fields, so the lock is
		// needed to keep concurrent decodes from corrupting each other.
		synchronized (SyncCounters.lock){
			final char[] edBuf = new char[q];
			for (SyncCounters.counterB = 0; SyncCounters.counterB < q; SyncCounters.counterB++){
				SyncCounters.counterA = arr[SyncCounters.counterB];
				// Each char becomes c + y - stepValue. For example, 97 with y = 114 gives 97 + 114
				// - 10 = 201.
				edBuf[SyncCounters.counterB] = (char) (SyncCounters.counterA + y);
				edBuf[SyncCounters.counterB] = (char) (edBuf[SyncCounters.counterB] - stepValue);
			}

			// Rotates left by i, which must be at most q. For example, with q = 5 and i = 2,
			// "abcde" becomes "cdeab".
			if (i>0){
				SyncCounters.counterC = i;
				final char[] tmp = new char[q];
				System.arraycopy(edBuf, 0, tmp, 0, q);
				System.arraycopy(tmp, 0, edBuf, q - SyncCounters.counterC, SyncCounters.counterC);
				System.arraycopy(tmp, SyncCounters.counterC, edBuf, 0, q - SyncCounters.counterC);
			}
			// When the flag is set, the rotated buffer is reversed before it is returned.
			if (loopPos){
				final char[] r = new char[q];
				for (SyncCounters.counterB = 0; SyncCounters.counterB < q; SyncCounters.counterB++){
					r[SyncCounters.counterB] = edBuf[q - SyncCounters.counterB - 1];
				}
				return new String(r);
			}
			return new String(edBuf);
		}
	}

	/**
	 * Returns whether a collection is held, but throws a NullPointerException when callCounter +
	 * 79 is odd, or when the collection is null and callCounter + 120 is odd.
	 */
	private boolean hasCollection() {
		int current = callCounter;
		int step = current + 79;
		state = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		if (collection != null) {
			return true;
		}
		current += 41;
		state = current % 128;
		if (current % 2 != 0) {
			throw null;
		}
		return false;
	}

	/** Decodes pairs of words with the key table; realLength is the length of the result. */
	private static String decryptWords(
			final int[] encoded,
			final int realLength
	) {
		// The round variables are static CipherUtil fields, so decodes must not overlap.
		synchronized (CipherUtil.lock){
			int a, b;
			final char[] edBuf = new char[4];
			// Each int carries two chars, so eight words give 16 chars, and realLength then cuts
			// the result. It must be at most twice encoded.length.
			final char[] r = new char[encoded.length << 1];
			// Reversing works on a clone, so keyTable itself is never reordered.
			final int[] key = keyTable.clone();

			// Words are taken in pairs, so an odd-length array reads past its end.
			for (CipherUtil.roundA = 0; CipherUtil.roundA < encoded.length; CipherUtil.roundA += 2) {
				edBuf[0] = (char) (encoded[CipherUtil.roundA] >> 16);
				edBuf[1] = (char) encoded[CipherUtil.roundA];
				edBuf[2] = (char) (encoded[CipherUtil.roundA + 1] >> 16);
				edBuf[3] = (char) encoded[CipherUtil.roundA + 1];
				// Splitting each word into high and low chars and joining them again rebuilds the
				// same 32-bit value as the left and right halves.
				CipherUtil.roundC = (edBuf[0] << 16) + edBuf[1];
				CipherUtil.roundB = (edBuf[2] << 16) + edBuf[3];
				// The key is reversed for the 16 rounds and then reversed back after the block, so
				// each pair starts from the same order.
				CipherUtil.reverseArray(key);
				// In each round the left half is XORed with a key word, the right half with
				// tableMix of the left, and then the halves swap.
				for (int j = 0; j < 16; j++) {
					CipherUtil.roundC ^= key[j];
					CipherUtil.roundB ^= CipherUtil.tableMix(CipherUtil.roundC);
					a = CipherUtil.roundC;
					CipherUtil.roundC = CipherUtil.roundB;
					CipherUtil.roundB = a;
				}
				// Undoes the last swap, then XORs in the two final key words, indices 16 and 17,
				// which is why the key needs 18 entries.
				a = CipherUtil.roundC;
				CipherUtil.roundC = CipherUtil.roundB;
				CipherUtil.roundB = a;
				CipherUtil.roundB ^= key[16];
				CipherUtil.roundC = CipherUtil.roundC ^ key[17];
				b = CipherUtil.roundB;
				a = CipherUtil.roundC;
				edBuf[0] = (char) (a >>> 16);
				edBuf[1] = (char) a;
				b = CipherUtil.roundB;
				edBuf[2] = (char) (b >>> 16);
				edBuf[3] = (char) b;
				CipherUtil.reverseArray(key);
				// The block's four chars go to position 2 × roundA, so the pairs come out in
				// order.
				r[CipherUtil.roundA << 1] = edBuf[0];
				r[(CipherUtil.roundA << 1) + 1] = edBuf[1];
				r[(CipherUtil.roundA << 1) + 2] = edBuf[2];
				r[(CipherUtil.roundA << 1) + 3] = edBuf[3];
			}

			return new String(r, 0, realLength);
		}
	}

	/**
	 * Reports whether a map is held, and advances state by a different amount in each outcome.
	 */
	private boolean hasMap() {
		if (map != null) {
			state = (callCounter + 27) % 128;
			return true;
		}
		state = (callCounter + 81) % 128;
		return false;
	}

	/**
	 * Returns field != null. When it is true, state is set from callCounter + 59, and when it is
	 * false, callCounter is set from the step plus 23.
	 */
	private boolean hasField() {
		int current = callCounter;
		int step = (current + 53) % 128;
		state = step;
		if (field != null) {
			current += 59;
			state = current % 128;
			return true;
		}
		step += 23;
		callCounter = step % 128;
		return false;
	}

	/**
	 * Shared by every instance and updated without synchronization.
	 */
	private static int callCounter = 1;

	private static int state;

	/**
	 * Ten is taken off every char in decryptChars after the shift y is added.
	 */
	private static int stepValue = 3 + 7;

    /**
     * This constructor leaves collection and map null, so hasField alone is true.
     */
    public ReflectiveHolder(final Field field, final Object target, final ValueField delegate) {
        this.field = field;
        this.target = target;
        this.delegate = delegate;
    }

	@Override
	public final Field getField() {
		// Throws a NullPointerException when state + 67 is even, or when the later sum is odd.
		int step = state + 67;
		int current = step % 128;
		callCounter = current;
		if (step % 2 == 0) {
			throw null;
		}
		Field field = this.field;
		current += 119;
		state = current % 128;
		if (current % 2 != 0) {
			throw null;
		}
		return field;
	}

    private Object getTarget() {
		// state is set to (callCounter + 41) mod 128 and then drives the parity check.
		int current = state = (callCounter + 41) % 128;
		Object target = this.target;
		int step = current + 79;
		callCounter = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
		return target;
    }

    @Override
    public final T getValue() {
		// An even step calls hasField and then throws, so a read succeeds only on an odd step.
		int step = state + 105;
		callCounter = step % 128;
		if (step % 2 == 0) {
			hasField();
			throw null;
		}
		if (hasField()) {
			try {
				// Field.get failures such as an inaccessible field or the wrong target type give
				// null.
				return (T) field.get(target);
			} catch (Exception e) {
				return null;
			}
		}
		// A held collection or map returns the target, not the collection or map itself.
		if (hasCollection() || hasMap()) {
			Object value = target;
			callCounter = (state + 67) % 128;
			return (T) value;
		}
        return null;
    }

    /**
     * Does nothing without a field, and an error from the reflective set is swallowed, so the
     * caller cannot tell whether it worked.
     */
    private void setValue(T value) {
		state = (callCounter + 55) % 128;
		if (hasField()) {
			state = (callCounter + 79) % 128;
			try {
				field.set(target, value);
			} catch (Exception e) {
				// it's okay to be silent
			}
		}
    }

    private Object target;
    private Field field;
    private ValueField delegate;


    private Collection collection;

    /**
     * Sets only the collection, so hasField and hasMap report false.
     */
    public ReflectiveHolder(Collection collection, Object target, ValueField delegate) {
        this.collection = collection;
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Returns the delegate only when callCounter + 57 is even. Otherwise it throws an
     * ArithmeticException with a decoded message.
     */
    private ValueField getDelegate() {
		int step = callCounter + 57;
		state = step % 128;
		ValueField delegate = this.delegate;
		if (step % 2 != 0) {
			throw new ArithmeticException(decrypt_string.decrypt(new int[]{
					15049, 173, 160, 191, 160, 173, 172, 233, 171, 176, 233, 179, 172, 187, 166
			}));
		}
        return delegate;
    }

	// placeholder for the 18-word key of decryptWords
	private static int[] keyTable = new int[18];

	/**
	 * Sets only the map, so getValue returns the target through the hasMap branch.
	 */
	public ReflectiveHolder(final Map map, final Object target, final ValueField delegate) {
		this.map = map;
		this.target = target;
		this.delegate = delegate;
	}

	private Map map;
}
