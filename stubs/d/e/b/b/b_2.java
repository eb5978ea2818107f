// Stand-in for ExoPlayer 2.8.4's C, under the minified name the app calls.
package d.e.b.b;

public final class b_2 {
    public static final long a = -9223372036854775807L; // C.TIME_UNSET
    public static long b(long us) { return us == a ? a : us / 1000; }
}
