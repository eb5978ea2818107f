// Stand-in for ExoPlayer 2.8.4's TrackGroupArray, under the minified name the app calls.
package d.e.b.b.j0;

public final class x {}
