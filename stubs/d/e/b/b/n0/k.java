// Stand-in for ExoPlayer 2.8.4's DefaultDataSourceFactory, under the minified name the app calls;
// a = the context media is read through.
package d.e.b.b.n0;

public class k {
    public final android.content.Context a;
    /**
     * userAgent is ignored here; ExoPlayer's DefaultDataSourceFactory sends it on HTTP requests.
     */
    public k(android.content.Context context, String userAgent) { a = context; }
}
