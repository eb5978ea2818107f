// Stand-in for ExoPlayer 2.8.4's TrackSelectionArray, under the minified name the app calls.
package d.e.b.b.l0;

public final class f_2 {}
