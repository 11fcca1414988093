/*
 * Picks the first screen after launch. With a non-empty news_id extra it opens DetailsActivity
 * directly. Otherwise it waits for the home news request to emit and then opens HomeActivity. Both
 * paths finish this activity, so back does not return to the splash.
 */
package com.sysania.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.sysania.app.R;
import com.sysania.app.api.ApiPresenter;
import com.sysania.app.databinding.ActivitySplashBinding;
import com.sysania.app.utils.GlideApp;
import com.sysania.app.view_model.SplashViewModel;

import timber.log.Timber;

public class SplashActivity extends BaseActivity<SplashViewModel, ActivitySplashBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState, SplashViewModel viewModel, ActivitySplashBinding binding) {
        // Hides the status bar while the splash image shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        GlideApp.with(this).load(R.drawable.splash).into(binding.splashBg);
        if (getIntent().getExtras() != null) {
            Timber.d("Data Available");
            String newsId = getIntent().getExtras().getString("news_id");
            // Extras that lack news_id, or hold an empty one, fall back to the home path.
            if (!TextUtils.isEmpty(newsId)) {
                openDetails(newsId);
            } else {
                openHome();
            }


        } else {
            Timber.d("Data Null");
            openHome();
        }
    }

    private void openDetails(String newsId) {
        Intent intent = new Intent(SplashActivity.this, DetailsActivity.class);
        intent.putExtra("news_id", newsId);
        startActivity(intent);
        finish();
    }

    private void openHome() {
        // The observer is tied to this activity's lifecycle, so HomeActivity starts on the first
        // emission while this activity is at least started, whatever the response holds.
        ApiPresenter.getInstance().getHomeNews().observe(this, response -> {

            Intent startIntent = new Intent(SplashActivity.this, HomeActivity.class);

            startActivity(startIntent);
            finish();
        });
    }

    @Override
    protected Class<SplashViewModel> getViewModel() {
        return SplashViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash;
    }
}
