/*
 * Posted by InterstitialAdManager.showAd. When run, it calls e() on the manager's interstitial.
 */
package app.ads;

public class ShowAdTask implements Runnable {

    public final InterstitialAdManager manager;

    public ShowAdTask(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.interstitialAd.e();
    }
}
