// Stand-in for ExoPlayer 2.8.4's MediaSourceEventListener, under the minified name the app calls.
package d.e.b.b.j0;

public interface q {
    void m(int windowIndex, h.a_2 mediaPeriodId, b_2 loadEventInfo, c_2 mediaLoadData); // onLoadCompleted

    final class b_2 { public final android.net.Uri a; b_2(android.net.Uri uri) { a = uri; } } // LoadEventInfo: a = uri

    final class c_2 { public final long a; c_2(long ms) { a = ms; } } // MediaLoadData: a = media duration ms
}
