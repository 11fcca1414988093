/*
 * Runs the main screen: a drawer with two category menus, a toolbar whose tabs follow a view
 * pager, a remote-config check that can offer a store update, and push-token registration.
 * onCreate wires the views from the binding it receives, then calls setUpMenu, initFcm and
 * initRemoteConfig in that order. setUpMenu reads the binding field, so the field must be assigned
 * before it runs. That field is shared by the later back, options and drawer callbacks. A new
 * intent reaching a running instance is forwarded to DetailsActivity by onNewIntent.
 */
package com.sysania.app.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysania.app.R;
import com.sysania.app.api.ApiPresenter;
import com.sysania.app.databinding.ActivityHomeBinding;
import com.sysania.app.model.Category;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view.adapter.MenuRecyAdapter;
import com.sysania.app.view.adapter.ViewPagerAdapter;
import com.sysania.app.view_model.HomeViewModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class HomeActivity extends BaseActivity<HomeViewModel, ActivityHomeBinding> implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept from onCreate so the menu setup and the back and drawer callbacks can reach the views;
     * it is null until onCreate runs.
     */
    private ActivityHomeBinding binding;
    /**
     * Set in initRemoteConfig and read again inside the fetch callback in fetchWelcome.
     */
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState, final HomeViewModel viewModel, ActivityHomeBinding binding) {
        // Must come before setUpMenu, which uses this field rather than the parameter.
        this.binding = binding;
        setSupportActionBar(this.binding.includedAppBar.toolbar);

        // The toggle puts the drawer icon on the toolbar and opens or closes the start drawer on
        // tap; syncState then makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.binding.drawerLayout, this.binding.includedAppBar.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.binding.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Drawer item taps go to onNavigationItemSelected below.
        this.binding.navView.setNavigationItemSelectedListener(this);
        ViewPagerAdapter adapter = new ViewPagerAdapter(this, getSupportFragmentManager());
        this.binding.includedAppBar.includedContent.viewPager.setAdapter(adapter);
        // Creates one tab per adapter page and keeps tab selection and page swipes in step.
        this.binding.includedAppBar.tabs.setupWithViewPager(this.binding.includedAppBar.includedContent.viewPager);
        setUpMenu();
        initFcm();

        initRemoteConfig();
    }

    private void initRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        //Firebase Remote Config settings
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .setMinimumFetchIntervalInSeconds(10800 * 1200)
                .build();
        // The minimum interval is 10800 * 1200 = 12,960,000 seconds, about 150 days, so within
        // that span after a successful fetch, later fetchAndActivate calls reuse cached values
        // instead of asking the server.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);

        fetchWelcome();
    }

    private void fetchWelcome() {
        // Passing this activity scopes the listener to it, so the listener is removed when the
        // activity stops and no dialog is built for a stopped screen.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                // Success means values were fetched or cached values were used; the Boolean result
                // itself is not read.
                if (task.isSuccessful()) {
                    // The last fetch'd update is activated.
                    // Offer an update when the published version is newer than 13
                    if (mFirebaseRemoteConfig.getLong("app_version") > 13) {
                        // For example, a published app_version of 14 shows this dialog, while 13
                        // or a missing key, which reads as 0, shows nothing.
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
                        alertDialogBuilder.setTitle("New Update");
                        alertDialogBuilder.setMessage("New update is available.\nWe always encourage you to use the latest version of the app. The latest versions have new features and bug fixes");
                        alertDialogBuilder.setPositiveButton("Update Now", (dialog, which) -> {
                            try {
                                // The market scheme opens the store app directly; if no app
                                // handles it, startActivity throws and the store web page for the
                                // same package opens instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.sysania.app")));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sysania.app")));
                            }
                        });
                        alertDialogBuilder.show();
                    }
                } else {
                    // Failure only shows a short toast; the update check is not retried here.
                    Toast.makeText(HomeActivity.this, "Fetch failed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills the two drawer lists with fixed category ids and names, and makes the header button
     * show or hide the second list.
     */
    private void setUpMenu() {
        List<Category> list = new ArrayList<>();
        // Each Category takes an id string and a display name, and the order of additions is the
        // order shown in the menu.
        list.add(new Category("183", "Special"));
        list.add(new Category("59", "Front Page"));
        list.add(new Category("60", "Back Page"));
        list.add(new Category("1", "National"));
        list.add(new Category("4", "Sports"));
        list.add(new Category("5", "Entertainment"));
        list.add(new Category("141", "Odd News"));
        list.add(new Category("12", "Life Style"));

        Drawable divider = ContextCompat.getDrawable(this, R.drawable.divider);
        DividerItemDecoration itemDec = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws a NullPointerException at once if the divider drawable cannot be
        // loaded, rather than passing null to setDrawable.
        itemDec.setDrawable(Objects.requireNonNull(divider));
        binding.listViewMenu.addItemDecoration(itemDec);
        // Tells the list its own size does not depend on its contents, so adapter changes do not
        // trigger a relayout of the list itself.
        binding.listViewMenu.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        binding.listViewMenu.setLayoutManager(linearLayoutManager);
        MenuRecyAdapter recyclerAdapter = new MenuRecyAdapter(list);
        binding.listViewMenu.setAdapter(recyclerAdapter);

        // Second set of categories, whose visibility the header button toggles; its list reuses
        // the divider decoration built above.
        List<Category> extraList = new ArrayList<>();

        extraList.add(new Category("61", "Editorial"));
        extraList.add(new Category("2", "Economy"));
        extraList.add(new Category("3", "World"));
        extraList.add(new Category("15", "Feature"));
        extraList.add(new Category("8", "Crime"));
        extraList.add(new Category("10", "Nature"));
        extraList.add(new Category("14", "Opinion"));
        extraList.add(new Category("51", "Arts"));
        extraList.add(new Category("62", "Metropolis"));
        extraList.add(new Category("63", "Sun Extra"));
        extraList.add(new Category("64", "Asia"));
        extraList.add(new Category("65", "World"));
        extraList.add(new Category("66", "Culturetainment"));
        extraList.add(new Category("67", "My Districts"));
        extraList.add(new Category("69", "Winner"));
        extraList.add(new Category("70", "Business"));
        extraList.add(new Category("72", "News link"));
        extraList.add(new Category("73", "Morning Tea"));
        extraList.add(new Category("74", "The Hood"));
        extraList.add(new Category("75", "Groove"));
        extraList.add(new Category("121", "Advice"));
        extraList.add(new Category("131", "University Special"));
        extraList.add(new Category("139", "Corporate"));

        binding.extraList.addItemDecoration(itemDec);
        binding.extraList.setHasFixedSize(true);
        binding.extraList.setLayoutManager(new LinearLayoutManager(this));
        MenuRecyAdapter extraAdapter = new MenuRecyAdapter(extraList);
        binding.extraList.setAdapter(extraAdapter);

        // Switches the extra list between VISIBLE and GONE and swaps the arrow image to match; any
        // state other than VISIBLE, such as INVISIBLE, counts as hidden, so the next tap shows the
        // list.
        binding.included2.shokolBtn.setOnClickListener(v -> {
            if (binding.extraList.getVisibility() == View.VISIBLE) {
                binding.included2.shokolShonbadListView.setImageResource(R.drawable.back_gone);
                binding.extraList.setVisibility(View.GONE);
            } else {
                binding.included2.shokolShonbadListView.setImageResource(R.drawable.back_show);
                binding.extraList.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // closed.
        if (this.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            this.binding.drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is consumed, with no further action; any other id goes to the
        // default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every drawer item only closes the drawer; returning true marks the item as selected in
        // the navigation view.
        binding.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when the activity is already running and receives a new intent. It always opens
        // DetailsActivity and passes on whatever news_id the intent carries, which is null when
        // that extra is absent.
        super.onNewIntent(intent);

        Intent i = new Intent(HomeActivity.this, DetailsActivity.class);
        i.putExtra("news_id", intent.getStringExtra("news_id"));
        startActivity(i);
    }

    private void initFcm() {
        // Runs only while the token is not marked as pushed. A stored token is posted at once.
        // With none stored, the token is fetched and only saved, so it is posted by a later call
        // that finds it in preferences with the flag still unset.
        if (!PrefManager.getInstance().getABoolean(PrefKey.IS_TOKEN_PUSHED)) {
            String token = PrefManager.getInstance().getAString(PrefKey.FCM_TOKEN, null);
            if (token != null) {
                ApiPresenter.getInstance().postToken(token);
            } else {
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnCompleteListener(task -> {
                            // Failure is only logged and nothing is saved, so the next call to
                            // this method fetches again.
                            if (!task.isSuccessful()) {
                                Timber.w(task.getException(), "getInstanceId failed");
                                return;
                            }

                            // A null result also leaves the preference unset.
                            if (task.getResult() != null) {
                                // Get new Instance ID token
                                String sToken = task.getResult().getToken();
                                // Saved here but not posted on this path.
                                PrefManager.getInstance().saveAString(PrefKey.FCM_TOKEN, sToken);

                                Timber.d("FCM token received");
                            }
                        });
            }

        }
    }
}
