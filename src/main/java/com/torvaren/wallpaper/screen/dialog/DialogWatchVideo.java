/*
 * Shows a full-screen translucent dialog with three choices: watch a rewarded video, open the
 * purchase screen, or go back. Each tap is logged as a button_click event with this screen's name.
 * onCreate inflates the layout before setUpView wires the buttons and fills the ad frame. The
 * rewarded-video flow reports its outcome through rewardCallback, and the isRewardOk flag carries
 * the result from one ad lambda to a later one.
 */
package com.torvaren.wallpaper.screen.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torvaren.wallpaper.R;
import com.torvaren.wallpaper.callback.RewardCallback;
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity;
import com.torvaren.wallpaper.utils.TrackingUtil;
import com.tech.libAds.ad.bannerNative.BannerNativeAds;
import com.tech.libAds.ad.reward.RewardAds;
import com.tech.libAds.callback.TAdCallback;
import com.tech.libAds.utils.Tracking;

public class DialogWatchVideo extends Dialog {
    private TAdCallback mCallback;
    private AppCompatActivity mActivity;
    /**
     * Set only by the lambda that receives a reward item and read by the last lambda. It is never
     * reset, so once true it stays true for this dialog instance.
     */
    private boolean isRewardOk = false;
    private boolean isPremium;
    private View layoutLoading;
    private View layoutContent;
    private RewardCallback rewardCallback;

    public DialogWatchVideo(AppCompatActivity mActivity, boolean isPremium, TAdCallback mCallback, RewardCallback rewardCallback) {
        // The translucent no-title theme lets the dialog cover the screen while the activity stays
        // visible behind it.
        super(mActivity, android.R.style.Theme_Translucent_NoTitleBar);
        this.mActivity = mActivity;
        this.mCallback = mCallback;
        this.isPremium = isPremium;
        this.rewardCallback = rewardCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_watch_video);
        setCanceledOnTouchOutside(false);
        // Because the dialog is not cancelable, the back key and outside taps do nothing. It
        // closes only through the dismiss calls in the click handlers and ad lambdas.
        setCancelable(false);

        setUpView();
    }


    private void setUpView() {
        // findViewById only works once onCreate has set the layout, so setUpView must run after
        // setContentView.
        initAds();
        layoutLoading = findViewById(R.id.layout_load_video);
        layoutContent = findViewById(R.id.layout_content);

        // For premium users the watch-video row is hidden. Its listener is still attached, but a
        // gone view cannot be tapped.
        if (isPremium){
            findViewById(R.id.ll_watch_video).setVisibility(View.GONE);
        }
        findViewById(R.id.ll_watch_video).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Dialog_reward");
            bundle.putString("button", "watch_ads");
            Tracking.logEvent("button_click", bundle);
            RewardAds.INSTANCE.loadAndShow(mActivity,
                    mCallback,
                    () -> {
                        // These views are swapped for the loading layout and the ad frame is
                        // hidden while the video loads.
                        if (layoutLoading != null) {
                            layoutLoading.setVisibility(View.VISIBLE);
                        }
                        if (layoutContent != null) {
                            layoutContent.setVisibility(View.GONE);
                        }
                        findViewById(R.id.adView).setVisibility(View.GONE);
                        return null;
                    },
                    () -> {
                        rewardCallback.onRewardedAdFailedToShow();
                        dismiss();
                        return null;
                    },
                    rewardItem -> {
                        // Only records success and closes the dialog. The callback is left to the
                        // final lambda, which reads this flag.
                        isRewardOk = true;
                        dismiss();

                        return null;
                    },
                    () -> {
                        // Reports an earned reward only if the reward-item lambda ran first;
                        // otherwise it reports failure.
                        if (isRewardOk) {
                            rewardCallback.onUserEarnedReward();
                        }else {
                            rewardCallback.onRewardedAdFailedToShow();
                        }
                        dismiss();
                        return null;
                    });
        });

        findViewById(R.id.ll_premium).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Dialog_reward");
            bundle.putString("button", "go_premium");
            Tracking.logEvent("button_click", bundle);

            mActivity.startActivity(new Intent(mActivity, InAppPurchaseActivity.class));
            dismiss();
        });
        findViewById(R.id.iv_Back).setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("screen_name", "Dialog_reward");
            bundle.putString("button", "back");
            Tracking.logEvent("button_click", bundle);
            dismiss();
        });
    }

    private void initAds() {
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.adView);
        // If the layout has no ad frame, no banner or native ad is shown.
        if (frameLayout != null) {
            BannerNativeAds.show(frameLayout, "space_dialog_reward", TrackingUtil.INSTANCE.getAdCallbackBannerNative("Dialog_reward", "space_dialog_reward"));
        }
    }
}
