/*
 * Lazily created shared registry of a0 players keyed by track key, plus scratch fields window,
 * period, timesUs and playedFlags that ProgressUpdater fills, and an optional progressListener it
 * reports to. setActiveTrack walks tracks, passing to c0 the negation of f0 for the matching key
 * and false for every other. pauseOthers passes false to every track's player.
 */
package app.pets;

import d.e.b.b.a0;
import d.e.b.b.b0;

import java.util.HashMap;
import java.util.List;

public class PlayerManager {
    public static PlayerManager instance;
    /**
     * Null until assigned; ProgressUpdater passes window and period to the timeline methods, so
     * both must be set first.
     */
    public b0.c_2 window;
    public b0.b_2 period;
    /**
     * Null until assigned; ProgressUpdater reads their length, so they need initial arrays, which
     * may be empty.
     */
    public long[] timesUs;
    public boolean[] playedFlags;
    /**
     * Must be set before either walk below; every key also needs an entry in players, or that
     * iteration throws NullPointerException.
     */
    public List<TrackInfo> tracks;
    public HashMap<String, a0> players = new HashMap<>();

    public void setActiveTrack(String url) {
        a0 oldPlayer;
        boolean up;
        // A url matching no track key gives every player false.
        for (TrackInfo track : tracks) {
            if (track.key.equals(url)) {
                oldPlayer = players.get(url);
                up = !players.get(url).f0();
            } else {
                oldPlayer = players.get(track.key);
                up = false;
            }
            oldPlayer.b.c0(up);
        }
    }

    public void pauseOthers() {
        for (TrackInfo track : tracks) {
            a0 oldPlayer = players.get(track.key);
            oldPlayer.b.c0(false);
        }
    }

    public static PlayerManager getInstance() {
        if (instance == null) {
            synchronized (PlayerManager.class) {
                if (instance == null) instance = new PlayerManager();
            }
        }
        return instance;
    }


    public ProgressListener progressListener;

    public static class TrackInfo {
        public String title;
        public String key;
        public String path;
    }

    /**
     * ProgressUpdater calls these in the declared order on every run, first passing formatted text
     * for position and duration, then position, buffered position and duration as plain values.
     */
    public interface ProgressListener {

        void onTitleUpdate(String title, long position, a0 player);

        void onDurationUpdate(String duration, long position, a0 player);

        void onPositionUpdate(long position, a0 player);

        void onBufferUpdate(long position, a0 player);

        void onScrubUpdate(long position, a0 player);
    }
}
