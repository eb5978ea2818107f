// Stand-in for ExoPlayer 2.8.4's DefaultLoadControl, under the minified name the app calls.
package d.e.b.b;

public class c_2 {}
