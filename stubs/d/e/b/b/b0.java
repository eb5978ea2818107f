// Stand-in for ExoPlayer 2.8.4's Timeline, under the minified name the app calls: empty, or one
// window of one period lasting us microseconds.
package d.e.b.b;

public class b0 {
    private final boolean empty;
    private final long us;

    b0(boolean empty, long us) { this.empty = empty; this.us = us; }

    public boolean l() { return empty; } // isEmpty

    public c_2 i(int w, c_2 c) { at(w); c.f = us; c.c = c.d = 0; return c; } // getWindow

    public b_2 d(int p, b_2 b) { at(p); b.c = us; b.d = 0; b.e = new Ads(); return b; } // getPeriod

    private void at(int i) { if (empty || i != 0) throw new IndexOutOfBoundsException("" + i); }

    /** Window: f duration us, c first and d last period index. */
    public static final class c_2 { public long f; public int c, d; }

    /** Period: c duration us, d position in window us, e ad playback state; d(g) = ad group time us. */
    public static final class b_2 { public long c, d; public Ads e = new Ads(); public long d(int g) { return e.b[g]; } }

    /** Stand-in for AdPlaybackState (this media has none): a group count, b times us, c groups. */
    public static final class Ads {
        public int a; public long[] b = {}; public Group[] c = {};
        /** AdGroup: a ads, p of them played; b() has unplayed ads. */
        public static final class Group { public int a, p; public boolean b() { return p < a; } }
    }
}
