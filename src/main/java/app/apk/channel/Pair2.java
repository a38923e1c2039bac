package app.apk.channel;

/**
 * Two values kept together, such as a zip record and its offset in the file.
 */
public final class Pair2<A, B> {
    private final A first;
    private final B second;

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Neither value is checked, so either may be null. The fields are final, but a mutable value
     * such as a ByteBuffer can still change.
     */
    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
