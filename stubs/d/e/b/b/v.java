// Stand-in for ExoPlayer 2.8.4's Player interface, under the minified name the app calls.
package d.e.b.b;

public interface v {
    interface a_2 { // Player.EventListener
        void j(b0 timeline, Object manifest, int reason); // timeline changed (0 = prepared)
        void y(d.e.b.b.j0.x trackGroups, d.e.b.b.l0.f_2 trackSelections); // tracks changed
        void c(boolean isLoading);
        void b(boolean playWhenReady, int playbackState); // 1 idle, 2 buffering, 3 ready, 4 ended
        void k(int repeatMode);
        void d(int reason); // position discontinuity (1 = seek)
        void B(u playbackParameters);
        void l(f_2 error);
        void n(); // seek processed
    }
}
