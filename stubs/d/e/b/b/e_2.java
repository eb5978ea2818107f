// Stand-in for ExoPlayer 2.8.4's DefaultRenderersFactory, under the minified name the app calls.
package d.e.b.b;

/**
 * Context is ignored here, while ExoPlayer's DefaultRenderersFactory keeps it to build its
 * renderers.
 */
public class e_2 { public e_2(android.content.Context context) {} }
