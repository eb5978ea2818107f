/*
 * Runs the main pet-talk screen. On creation it registers every dog and cat sound as a track and
 * builds one player per track, keyed by its asset path. It also sets up a two-page pager of dog
 * and cat fragments, kept in sync with a radio group. Holding the press area asks for permissions
 * and records. On release it either plays a random sound for the current page or, when isSwapped
 * is set, shows a random text message. Non-premium users get the pay dialog instead, and static
 * helpers open the subscription, billing and rewarded-ad flows for this activity.
 */
package com.vallera.hellopets;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import d.e.b.b.a0;
import d.e.b.b.b0;
import d.e.b.b.c_2;
import d.e.b.b.j0.f_2;
import d.e.b.d.b.l.e_2;
import d.e.b.d.f.a.gf;

import app.pets.AudioRecorder;
import app.pets.DismissLoadListener;
import app.pets.PetFragment;
import app.pets.PetPagerAdapter;
import app.pets.PetSounds;
import app.pets.PlaybackDurationLogger;
import app.pets.PlayerEventListener;
import app.pets.PlayerHandler;
import app.pets.PlayerManager;
import app.pets.core.PremiumAnimationListener;
import app.pets.MainActivityCallback;
import app.ads.RewardedAdManager;
import app.billing.BillingManager;
import app.dialog.PaymentDialog;
import app.dialog.PermissionDialog;
import app.dialog.ProgressDialogFragment;
import app.dialog.RemoveAdDialog;
import app.pets.core.common.dialog.WatchAdAnimatorListener;
import app.dialog.WatchAdDialog;
import app.billing2.DialogContext;
import app.billing2.SubscriptionManager;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class MainActivity extends BaseActivity implements View.OnClickListener, PaymentDialog.Listener
        , RewardedAdManager.AdResultListener {

    /**
     * checkPermission requests all three together under request code 1234.
     * onRequestPermissionsResult starts recording only when no returned result is a denial.
     */
    public static final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Toggled by img_switch in onClick. When true, playAnswer shows a text message instead of
     * playing a sound.
     */
    public boolean isSwapped = false;
    public ViewPager viewPager;
    /**
     * Set from BillingManager in onCreate and read on every touch of the press area. Nothing in
     * this class changes it after onCreate.
     */
    public boolean isPremium;
    public ImageView imgKeeper;
    public ImageView imgPets;
    /**
     * Assigned near the end of onCreate, after the touch listener is installed. The listener only
     * reads it during a touch, by which time it is set.
     */
    public TextView tvState;
    public TextView tvFront;
    public TextView tvBehind;
    /**
     * Created on the first showPayDialog call and reused on later calls, which only change its
     * step, texts and animation.
     */
    public WatchAdDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindow();
        setContentView(R.layout.activity_main);
        isPremium = BillingManager.getInstance().isSubscribed();
        tvFront = findViewById(R.id.tv_front);
        tvBehind = findViewById(R.id.tv_behind);
        imgKeeper = findViewById(R.id.img_keeper);
        imgPets = findViewById(R.id.img_pets);

        PlayerManager playerManager = PlayerManager.getInstance();
        ArrayList<PlayerManager.TrackInfo> tracks = new ArrayList<>();
        String[] dogSounds = PetSounds.getInstance().dogSoundFiles;
        // Each dog sound name becomes a track whose path and key are the same asset-relative path.
        // For example, a name "bark" gives "dog/bark.aac".
        for (int i = 0; i < dogSounds.length; i++) {
            String name = dogSounds[i];
            PlayerManager.TrackInfo track = new PlayerManager.TrackInfo();
            // The key must match the string playAnswer builds ("dog/" + name + ".aac"), or the
            // player lookup there returns null.
            track.path = "dog/" + name + ".aac";
            track.key = "dog/" + name + ".aac";
            Log.i("--->", "音频：dog/" + name + ".aac");
            tracks.add(track);
        }
        // Cat sounds follow the same scheme with the "cat/" prefix, so a cat name can share a base
        // name with a dog one without clashing.
        String[] catSounds = PetSounds.getInstance().catSoundFiles;
        for (int i = 0; i < catSounds.length; i++) {
            String name = catSounds[i];
            PlayerManager.TrackInfo track = new PlayerManager.TrackInfo();
            track.path = "cat/" + name + ".aac";
            track.key = "cat/" + name + ".aac";
            tracks.add(track);
        }
        // The list built above replaces any earlier track list as a whole.
        playerManager.tracks = tracks;
        // 为每个音频预先创建并准备一个播放器
        for (PlayerManager.TrackInfo track : tracks) {
            // Players are stored by track key. A name repeated within one sound array gives the
            // same key, and HashMap.put then keeps only the player built last.
            HashMap<String, a0> players = playerManager.players;
            String key = track.key;
            String path = track.path;
            d.e.b.b.e_2 renderersFactory = new d.e.b.b.e_2(this);
            d.e.b.b.l0.b_2 trackSelector = new d.e.b.b.l0.b_2();
            c_2 loadControl = new c_2();
            a0 player = new a0(renderersFactory, trackSelector, loadControl, null);
            // The app name and version are looked up again for every track.
            String appName = getResources().getString(R.string.app_name);
            String versionName = "?";
            try {
                String packageName = getPackageName();
                versionName = getPackageManager().getPackageInfo(packageName, 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // 版本号保持为 "?"
            }
            // The user agent joins the app name, version and Android release. For example, name
            // "Pets", version "1.2" and release "10" give "Pets/1.2 (Linux;Android 10)
            // ExoPlayerLib/…" with the fixed library suffix.
            String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.8.4";
            d.e.b.b.n0.k dataSourceFactory = new d.e.b.b.n0.k(this, userAgent);
            Uri uri = Uri.parse("asset:///" + path);
            d.e.b.b.g0.c_2 extractorsFactory = new d.e.b.b.g0.c_2();
            f_2 mediaSource = new f_2(uri, dataSourceFactory, extractorsFactory, -1, null, 1048576, null, null);
            Log.d("MAIN", "loading " + path);
            player.b(mediaSource, true, true);
            player.b.h0(0);
            // Both objects attached here receive the shared playerManager, and the logger also
            // gets this track's media source and player.
            mediaSource.d(new PlayerHandler(playerManager), new PlaybackDurationLogger(playerManager, mediaSource, player));
            PlayerEventListener eventListener = new PlayerEventListener(playerManager, player);
            player.b.i0(eventListener);
            // Registration under the key lets playAnswer find this player by the string it builds,
            // and lets onDestroy reach it through players.values().
            players.put(key, player);
        }
        // These shared PlayerManager fields are set once, after every player exists. The two
        // arrays start at length zero.
        playerManager.window = new b0.c_2();
        playerManager.period = new b0.b_2();
        playerManager.timesUs = new long[0];
        playerManager.playedFlags = new boolean[0];

        // PaymentActivity.restartMain sets this extra. The dialog opens at step 0 only for
        // non-premium users.
        boolean showPaymentDialog = getIntent().getBooleanExtra("showPaymentDialog", false);
        if (!isPremium && showPaymentDialog) {
            showSubscribeDialog(0);
        }

        // Page order is fixed: index 0 is the dog page and index 1 is the cat page. playAnswer
        // and the "type" extra rely on this.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Both pages are the same fragment class. The only difference given to them here is the
        // isDog argument.
        Fragment dog = new PetFragment();
        Bundle args = new Bundle();
        args.putBoolean("isDog", true);
        dog.setArguments(args);
        fragments.add(dog);

        Fragment cat = new PetFragment();
        Bundle args2 = new Bundle();
        args2.putBoolean("isDog", false);
        cat.setArguments(args2);
        fragments.add(cat);

        FragmentManager fmManager = getSupportFragmentManager();
        PetPagerAdapter adapter = new PetPagerAdapter(fmManager, fragments);
        viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(adapter);
        final RadioGroup nav_rdg = findViewById(R.id.nav_rdg);
        // A checked id of nav_cat shows page 1. Any other id shows page 0, the dog page.
        nav_rdg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.nav_cat) {
                    viewPager.setCurrentItem(1, true);
                } else {
                    viewPager.setCurrentItem(0, true);
                }
            }
        });
        // Selecting a page checks the matching radio button. That re-fires onCheckedChanged, which
        // asks for the page already shown, so the two listeners settle after one round.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    nav_rdg.check(R.id.nav_dog);
                } else {
                    nav_rdg.check(R.id.nav_cat);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPager.addOnPageChangeListener(pageListener);

        // The default is 2. Only 1 opens the cat page, so any other value leaves the dog page,
        // index 0, showing.
        int type = getIntent().getIntExtra("type", 2);
        if (type == 1) {
            viewPager.setCurrentItem(1);
        }

        //会员提示动画
        LottieAnimationView animationView = findViewById(R.id.m_lottie);
        // The premium animation view gets equal width and height, both from e_2.k with 40, and
        // then loops from the start without end.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) animationView.getLayoutParams();
        float widthDp = 40.0F;
        float heightDp = 40.0F;
        params.width = e_2.k(this, widthDp);
        params.height = e_2.k(this, heightDp);
        animationView.setLayoutParams(params);
        animationView.setAnimation("21192-premium-gold.json");
        animationView.setRepeatMode(ValueAnimator.RESTART);
        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.addAnimatorListener(new PremiumAnimationListener(this));
        animationView.playAnimation();

        //按住按钮
        findViewById(R.id.block_2).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isPremium) {
                    showPayDialog(MainActivity.this, 2);
                    return true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("--->", "按下");
                        findViewById(R.id.img_laba).setVisibility(View.GONE);
                        findViewById(R.id.tv_words).setVisibility(View.GONE);
                        findViewById(R.id.img_mkf).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv_state).setVisibility(View.VISIBLE);
                        checkPermission();// 检查权限
                        break;
                    // ACTION_UP has no break, so release and cancel share one path. Both stop the
                    // recorder and then call playAnswer.
                    case MotionEvent.ACTION_UP:
                        Log.i("--->", "松开");
                    case MotionEvent.ACTION_CANCEL:
                        Log.i("--->", "取消");
                        tvState.setText(R.string.lp);
                        AudioRecorder audioRecorder = AudioRecorder.getInstance();
                        // Any RuntimeException from stopping is swallowed, including a null
                        // recorder when recording never started; a recorder that fails to stop is
                        // still released. The answer below still plays.
                        try {
                            audioRecorder.recorder.stop();
                            audioRecorder.recorder.release();
                            audioRecorder.recorder = null;
                        } catch (RuntimeException e) {
                            // 忽略停止录音时的异常
                            if (audioRecorder.recorder != null) {
                                audioRecorder.recorder.release();
                                audioRecorder.recorder = null;
                            }
                        }
                        playAnswer();
                        break;
                }
                // Returning true for every action, ACTION_DOWN included, keeps this view receiving
                // the rest of the gesture, so the ACTION_UP or ACTION_CANCEL that ends recording
                // reaches it.
                return true;
            }
        });
        //模式切换
        findViewById(R.id.img_switch).setOnClickListener(this);
        findViewById(R.id.ll_tab).setOnClickListener(this);
        tvState = findViewById(R.id.tv_state);
        SubscriptionManager.getInstance(this).checkAndRemind();
    }

    /**
     * The step passed to the constructor matters only on the first call, since later calls just
     * overwrite dialog.step. A MainActivityCallback is installed as the listener before every
     * show.
     */
    public static void showPayDialog(MainActivity activity, int step) {
        if (activity.dialog == null) {
            activity.dialog = new WatchAdDialog(activity, step);
        }
        WatchAdDialog dialog = activity.dialog;
        dialog.step = step;
        // Text is chosen by step == 2, and the animation by step == 1. So step 0 gets the
        // subscribe texts with dlg_3 at size 330 and margin 280, step 1 gets the subscribe texts
        // with dlg_2 at 140 and 250, and step 2 gets the upgrade texts with dlg_3.
        if (step == 2) {
            dialog.introView.setText(R.string.dlls1111);
            dialog.actionButton.setText(R.string.upgrade);
        } else {
            dialog.introView.setText(R.string.dlls);
            dialog.actionButton.setText(R.string.subsc);
        }
        Context context = dialog.context;
        int sizeDp;
        int bottomMarginDp;
        if (dialog.step == 1) {
            dialog.animationView.setAnimation("dlg_2.json");
            sizeDp = 140;
            bottomMarginDp = 250;
        } else {
            dialog.animationView.setAnimation("dlg_3.json");
            sizeDp = 330;
            bottomMarginDp = 280;
        }
        LinearLayout lottieLayout = (LinearLayout) dialog.findViewById(R.id.lottie_layout);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) lottieLayout.getLayoutParams();
        // Both the layout margin and the square animation size come from e_2.k with the dp-style
        // numbers chosen above.
        layoutParams.bottomMargin = e_2.k(context, bottomMarginDp);
        lottieLayout.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams lottieParams = (LinearLayout.LayoutParams) dialog.animationView.getLayoutParams();
        lottieParams.width = e_2.k(context, sizeDp);
        lottieParams.height = e_2.k(context, sizeDp);
        dialog.animationView.setLayoutParams(lottieParams);
        dialog.animationView.setRepeatMode(ValueAnimator.RESTART);
        dialog.animationView.setRepeatCount(ValueAnimator.INFINITE);
        dialog.animationView.addAnimatorListener(new WatchAdAnimatorListener(dialog));
        dialog.animationView.playAnimation();
        // Back presses and outside touches do not dismiss this dialog.
        activity.dialog.setCancelable(false);
        activity.dialog.setCanceledOnTouchOutside(false);
        activity.dialog.listener = new MainActivityCallback(activity);
        activity.dialog.show();
    }

    /**
     * Starts BillingManager against this activity. The DismissLoadListener carries
     * dismissOnSuccess, which onPurchase passes as false.
     */
    public static void checkSubscription(MainActivity activity, boolean dismissOnSuccess) {
        BillingManager.getInstance()
                .withActivity(activity)
                .start(new DismissLoadListener(activity, dismissOnSuccess));
    }

    /**
     * PaymentDialog.Listener callback. It re-runs the billing start without the dismiss flag.
     */
    @Override
    public void onPurchase() {
        checkSubscription(this, false);
    }

    /**
     * Creates a new RewardedAdManager on every call. If the ad cannot be shown yet, it sets
     * showPending and shows a progress dialog. When retryCount has already reached maxRetries,
     * handleAdResult(false) runs at once.
     */
    public static void requestConsent(MainActivity activity) {
        RewardedAdManager manager = new RewardedAdManager();
        manager.listener = activity;
        d.e.b.d.a.t.b_2 rewardedAd = manager.adLoader;
        // A manager without a loader loads a rewarded ad. Otherwise the existing loader is handed
        // this manager.
        if (rewardedAd == null) {
            manager.loadRewardedAd();
        } else {
            ((gf) rewardedAd).b(manager);
        }
        if (((gf) manager.adLoader).a()) {
            ((gf) manager.adLoader).c();
        } else {
            // 广告未加载完成时显示进度框并等待
            manager.showPending = true;
            if (manager.loadingDialog == null) {
                manager.loadingDialog = new ProgressDialogFragment();
            }
            manager.loadingDialog.showSafely(activity);
            if (manager.retryCount >= manager.maxRetries) {
                manager.handleAdResult(false);
            }
        }
    }

    /**
     * Static entry to showSubscribeDialog, for code that holds only an activity reference.
     */
    public static void openSubscribeDialog(MainActivity activity, int step) {
        activity.showSubscribeDialog(step);
    }

    /**
     * Page 0 counts as the dog page and any other page as the cat page, matching the fragment
     * order set in onCreate.
     */
    private void playAnswer() {
        int currentItem = viewPager.getCurrentItem();

        boolean isDog;
        if (currentItem == 0) {
            isDog = true;
        } else {
            isDog = false;
        }
        if (isSwapped) {
            String word;
            PetSounds petSounds = PetSounds.getInstance();
            if (isDog) {
                // The message index is uniform over the array. Random.nextInt throws
                // IllegalArgumentException if the array is empty, and the same holds for the sound
                // arrays below.
                int index = new Random().nextInt(petSounds.dogMessages.length);
                word = petSounds.dogMessages[index];
            } else {
                int index = new Random().nextInt(petSounds.catMessages.length);
                word = petSounds.catMessages[index];
            }
            // Swapped mode shows the text and hides the mic and state views. The speaker image
            // stays hidden from ACTION_DOWN.
            TextView tvWords = findViewById(R.id.tv_words);
            tvWords.setVisibility(View.VISIBLE);
            tvWords.setText(word);
            findViewById(R.id.img_mkf).setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_state).setVisibility(View.INVISIBLE);
        } else {
            String soundKey;

            if (isDog) {
                PetSounds petSounds = PetSounds.getInstance();
                int index = new Random().nextInt(petSounds.dogSoundFiles.length);
                // The key is built exactly as in onCreate. For example, if index 2 of
                // dogSoundFiles is "bark", the key is "dog/bark.aac", and the players lookup below
                // finds the player registered for it.
                soundKey = "dog/" + petSounds.dogSoundFiles[index] + ".aac";
            } else {
                PetSounds petSounds = PetSounds.getInstance();
                int index = new Random().nextInt(petSounds.catSoundFiles.length);
                soundKey = "cat/" + petSounds.catSoundFiles[index] + ".aac";
            }
            findViewById(R.id.img_laba).setVisibility(View.VISIBLE);
            findViewById(R.id.img_mkf).setVisibility(View.INVISIBLE);
            findViewById(R.id.tv_state).setVisibility(View.INVISIBLE);
            // The active track is set in PlayerManager before its player is fetched from the map
            // and given m0(0L) and e(0.3f).
            PlayerManager.getInstance().setActiveTrack(soundKey);
            a0 player = PlayerManager.getInstance().players.get(soundKey);
            player.m0(0L);
            float volume = 0.3f;
            player.e(volume);
        }

    }

    private void checkPermission() {
        // From API 23 on, recording starts from onRequestPermissionsResult under request code 1234.
        // Otherwise it starts here directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1234);
        } else {
            tvState.setText(R.string.recording);
            PlayerManager.getInstance().pauseOthers();
            AudioRecorder.getInstance().startRecording(this);
        }
    }

    /**
     * Leaving the foreground calls the same pauseOthers that runs before recording starts.
     */
    @Override
    public void onPause() {
        super.onPause();
        PlayerManager.getInstance().pauseOthers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each player is handled in its own try, so one that throws is printed and the loop still
        // reaches the rest.
        for (a0 player : PlayerManager.getInstance().players.values()) {
            try {
                player.b.c0(false); // 释放资源
                player.a();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes get only the super call.
        if (requestCode == 1234) {
            boolean granted = true;
            // Any entry other than PERMISSION_GRANTED clears the flag. The loop checks every entry
            // without stopping early.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }

            if (granted) {
                tvState.setText(R.string.recording);
                PlayerManager.getInstance().pauseOthers();
                AudioRecorder.getInstance().startRecording(this);
            } else {
                // A denial opens a PermissionDialog with the storage title and message, the
                // negative button shown, and a DialogContext callback tied to this activity.
                final String title = getString(R.string.pms_storage_title);
                final String message = getString(R.string.pms_storage);
                PermissionDialog dialog = new PermissionDialog(this);
                dialog.message = message;
                dialog.title = title;
                dialog.hideNegative = false;
                dialog.callback = new DialogContext(dialog, this);
                dialog.show();
            }
        }
    }

    /**
     * Listener callback that opens the subscribe dialog at step 0, as the launch path in onCreate
     * does.
     */
    @Override
    public void onClose() {
        showSubscribeDialog(0);
    }

    /**
     * Each call builds a new RemoveAdDialog that back presses and outside touches cannot dismiss.
     * Its StepListener carries this activity and the step.
     */
    public final void showSubscribeDialog(int step) {
        RemoveAdDialog dialog = new RemoveAdDialog(this, step);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.listener = new StepListener(this, step);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_switch:
                // The swap runs only when isFastClick returns false. It exchanges both labels and
                // both images, and flips what playAnswer does.
                if (!BaseActivity.isFastClick(v)) {
                    isSwapped = !isSwapped;
                    if(isSwapped){
                        tvFront.setText(R.string.d_c);
                        tvBehind.setText(R.string.keeper);
                        imgKeeper.setImageResource(R.mipmap.img_pets);
                        imgPets .setImageResource(R.mipmap.img_keeper);
                    }else{
                        tvFront.setText(R.string.keeper);
                        tvBehind.setText(R.string.d_c);
                        imgKeeper.setImageResource(R.mipmap.img_keeper);
                        imgPets .setImageResource(R.mipmap.img_pets);
                    }
                }
                break;
            // This tab only calls isFastClick, and the result is not used.
            case R.id.ll_tab:
                BaseActivity.isFastClick(v);
                break;
        }
    }

    /**
     * Tells RemoveAdDialog which activity it belongs to and at which step it stands.
     */
    public static class StepListener implements RemoveAdDialog.Listener {
        public final MainActivity mainActivity;
        public final int step;

        public StepListener(MainActivity mainActivity, int step) {
            this.mainActivity = mainActivity;
            this.step = step;
        }
    }
}
