// Stand-in for ExoPlayer 2.8.4's ExoPlaybackException, under the minified name the app calls.
package d.e.b.b;

public class f_2 extends Exception { f_2(Throwable cause) { super(cause); } }
