// Stand-in for ExoPlayer 2.8.4's DefaultExtractorsFactory, under the minified name the app calls.
package d.e.b.b.g0;

public class c_2 {}
