// Stand-in for ExoPlayer 2.8.4's MediaSource interface, under the minified name the app calls.
package d.e.b.b.j0;

public interface h {
    final class a_2 { public final int a; a_2(int i) { a = i; } } // MediaPeriodId: a = period index
}
