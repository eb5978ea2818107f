/*
 * A Handler whose constructor ignores the PlayerManager passed in and whose handleMessage only
 * defers to the base class.
 */
package app.pets;

import android.os.Handler;
import android.os.Message;

public class PlayerHandler extends Handler {
    /**
     * The implicit Handler() constructor binds to the calling thread's Looper and throws if that
     * thread has none.
     */
    public PlayerHandler(PlayerManager playerManager){

    }
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }
}
