// Stand-in for ExoPlayer 2.8.4's DefaultMediaSourceEventListener, under the minified name the app calls.
package d.e.b.b.j0;

public class c_2 implements q {
    @Override
    public void m(int windowIndex, h.a_2 mediaPeriodId, q.b_2 loadEventInfo, q.c_2 mediaLoadData) {}
}
