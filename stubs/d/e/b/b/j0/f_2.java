// Stand-in for ExoPlayer 2.8.4's ExtractorMediaSource, under the minified name the app calls: it opens
// its uri on a MediaPlayer (asset:///path through the asset manager) and tells its listeners when loaded.
package d.e.b.b.j0;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import java.util.LinkedHashMap;

public class f_2 implements h {
    private final Uri uri;
    private final d.e.b.b.n0.k src;
    private final LinkedHashMap<q, Handler> ls = new LinkedHashMap<>();

    /**
     * Only the uri and data source factory are kept; the extractors, retry count, handler,
     * listener, check interval and cache key are ignored, all of which ExoPlayer's constructor
     * uses.
     */
    public f_2(Uri uri, d.e.b.b.n0.k dataSourceFactory, d.e.b.b.g0.c_2 extractorsFactory, int minRetryCount,
               Handler eventHandler, int checkIntervalBytes, Object eventListener, Object customCacheKey) {
        this.uri = uri; src = dataSourceFactory;
    }

    public void d(Handler handler, q l) { ls.put(l, handler); } // addEventListener

    public void f(q l) { ls.remove(l); } // removeEventListener

    public void open(MediaPlayer m) throws java.io.IOException { // sets this media as m's data source
        if (!"asset".equals(uri.getScheme())) { m.setDataSource(src.a, uri); return; }
        AssetFileDescriptor fd = src.a.getAssets().openFd(uri.getPath().substring(1));
        try { m.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength()); }
        finally { try { fd.close(); } catch (Exception ignored) {} } // MediaPlayer keeps its own copy
    }

    public void loaded(long ms) { // load completed: each listener is told on its own handler
        ls.forEach((l, hd) -> hd.post(() -> l.m(0, new h.a_2(0), new q.b_2(uri), new q.c_2(ms))));
    }
}
