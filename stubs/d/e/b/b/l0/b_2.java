// Stand-in for ExoPlayer 2.8.4's DefaultTrackSelector, under the minified name the app calls.
package d.e.b.b.l0;

public class b_2 {}
