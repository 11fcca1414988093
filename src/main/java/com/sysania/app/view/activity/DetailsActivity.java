/*
 * Shows one news article, whose id comes from the "news_id" extra. When the view model emits the
 * article, the bundled asset detail_news.html is filled with the title, body, author, image and
 * time and loaded into a WebView. Once the page finishes, the stored font size is applied through
 * the page's changeFS script. The menu offers up navigation, sharing the article URL, a font-size
 * dialog and a favourite toggle. Favourite changes come back from the view model's LiveData and
 * swap the bookmark icon on menuItem, which is set only once the menu has been prepared.
 */
package com.sysania.app.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;

import com.sysania.app.R;
import com.sysania.app.databinding.ActivityDetailsBinding;
import com.sysania.app.model.NewsItem;
import com.sysania.app.utils.PrefKey;
import com.sysania.app.utils.PrefManager;
import com.sysania.app.view_model.DetailsViewModel;

import java.io.InputStream;
import java.util.regex.Matcher;

import timber.log.Timber;

public class DetailsActivity extends BaseActivity<DetailsViewModel, ActivityDetailsBinding> {

    /**
     * The favourite menu entry, captured in onPrepareOptionsMenu. It stays null until then, and
     * updateFavourite ignores calls while it is null.
     */
    private MenuItem menuItem;
    private DetailsViewModel viewModel;
    private ActivityDetailsBinding binding;
    private String myHtmlString;
    /**
     * The loaded article, which the share action uses. It stays null until the first response with
     * news arrives.
     */
    private NewsItem newsItem;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_details;
    }

    @Override
    protected Class<DetailsViewModel> getViewModel() {
        return DetailsViewModel.class;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState, DetailsViewModel viewModel, ActivityDetailsBinding binding) {

        Timber.e("News Id : %s", getIntent().getStringExtra("news_id"));

        this.viewModel = viewModel;
        this.binding = binding;

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The progress bar stays visible until onPageFinished hides it, or for good if building
        // the page fails.
        binding.progressBar.setVisibility(View.VISIBLE);

        viewModel.loadDetails(getIntent().getStringExtra("news_id"));

        viewModel.observeDetailsNews().observe(this, response -> {
            if (response!=null){
                if (response.getNews()!=null){
                    newsItem = response.getNews();
                    // Sets the initial icon. If the menu is not yet prepared, this call changes
                    // nothing, and the icon shows its default until the next favourite emission.
                    updateFavourite(viewModel.isFavourite(newsItem));
                    binding.webView.getSettings().setJavaScriptEnabled(true);

                    InputStream is;
                    try {
                        is = getAssets().open("detail_news.html");
                        // The whole template is read into a byte array, which is decoded with the
                        // platform default charset.
                        int size = is.available();

                        byte[] buffer = new byte[size];
                        is.read(buffer);
                        is.close();

                        myHtmlString = new String(buffer);

                        // Replaces the first title div whose content holds no tags with the
                        // HTML-encoded title. Matcher.quoteReplacement stops any '$' or '\' in the
                        // text from being read as group references.
                        myHtmlString = myHtmlString.replaceFirst("<div id=\"post-title\">([^<]*)<\\/div>",
                                Matcher.quoteReplacement("<div id=\"post-title\">" +(newsItem.getTitle()!=null?TextUtils.htmlEncode(newsItem.getTitle()): "")+ "</div>"));

                        // The body goes in without encoding, so the markup in the article's
                        // details renders as HTML.
                        String body = newsItem.getDetails() != null ? newsItem.getDetails() : "";
                        myHtmlString = myHtmlString.replaceFirst("<div id=\"news-body\">([^<]*)<\\/div>",
                                Matcher.quoteReplacement("<div id=\"news-body\">" + body +"</div>"));

                        // String.replace swaps every occurrence of each placeholder. Each value is
                        // HTML-encoded, and a null value becomes empty.
                        myHtmlString = myHtmlString.replace("@@NEWS-SOURCE@@", newsItem.getAuthor()!=null? TextUtils.htmlEncode(newsItem.getAuthor()): "" );
                        myHtmlString = myHtmlString.replace("@@IMAGE@@", newsItem.getImage()!=null?TextUtils.htmlEncode(newsItem.getImage()):"");
                        myHtmlString = myHtmlString.replace("@@NEWS-TIME@@", newsItem.getMoment()!=null?TextUtils.htmlEncode(newsItem.getMoment()):"");

                        // The asset base URL lets relative paths inside the template resolve to
                        // files in the app's assets folder.
                        binding.webView.loadDataWithBaseURL("file:///android_asset/", myHtmlString, "text/html", "utf-8", null);

                        binding.webView.setWebViewClient(new WebViewClient(){
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                binding.progressBar.setVisibility(View.INVISIBLE);
                                // Uses 16 when no size has been saved, the same default the font
                                // dialog uses.
                                int fontSize = PrefManager.getInstance().getAInt(PrefKey.FONT_SIZE, 16);
                                binding.webView.loadUrl("javascript:changeFS(" + fontSize + ")");
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                        Timber.d("HTML file not found");
                    }
                }
            }
        });

        // Each favourite toggle from the view model refreshes the bookmark icon.
        viewModel.observeFavourite().observe(this, this::updateFavourite);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.details_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // When this activity is the task's only one, going back would leave the app. So
                // the home screen is started instead and this activity finishes.
                if (isTaskRoot()) {
                    Timber.d("Push");
                    startActivity(new Intent(DetailsActivity.this, HomeActivity.class));
                    finish();
                } else {
                    Timber.d("Default");
                    onBackPressed();
                }

                break;

            case R.id.share:
                // Sharing needs a loaded article with a non-empty URL. The resolveActivity check
                // skips the chooser when no app can take plain text.
                if (newsItem!=null){
                    String newsUrl = newsItem.getNewsUrl();
                    if (!TextUtils.isEmpty(newsUrl)) {
                        Intent shareIntent = ShareCompat.IntentBuilder.from(this)
                                .setType("text/plain")
                                .setText(newsUrl)
                                .getIntent();
                        if (shareIntent.resolveActivity(getPackageManager()) != null) {
                            startActivity(Intent.createChooser(shareIntent, "Share via"));
                        }
                    }
                }

                break;

            case R.id.text_edit:
                showDialog();
                break;

            case R.id.favorite_item:
                // The view model flips the state, and the new value comes back through
                // observeFavourite.
                viewModel.updateFavourite();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Re-captured on each menu preparation, so updateFavourite always works on the current
        // item.
        menuItem = menu.findItem(R.id.favorite_item);
        return true;
    }

    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DetailsActivity.this);
        SeekBar seekBar = new SeekBar(DetailsActivity.this);
        // The bar runs from 0 to 14 and maps to font sizes 12–26 by adding 12. A stored 16 shows
        // as progress 4.
        seekBar.setMax(14);
        int size = PrefManager.getInstance().getAInt(PrefKey.FONT_SIZE, 16);
        seekBar.setProgress(size - 12);
        seekBar.setKeyProgressIncrement(2);
        builder.setIcon(android.R.drawable.ic_menu_edit);
        builder.setTitle("Change Font Size");
        builder.setMessage(" ");
        builder.setView(seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each change is applied to the page at once and saved at once. There is no
                // cancel: OK only closes the dialog, and the last value stays.
                binding.webView.loadUrl("javascript:changeFS(" + (progress + 12) + ")");
                PrefManager.getInstance().saveAInt(PrefKey.FONT_SIZE, progress + 12);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    public void updateFavourite(boolean flag) {
        // This is a no-op until the options menu has been prepared.
        if (menuItem == null) {
            return;
        } else if (flag) {
            menuItem.setIcon(R.drawable.ic_bookmark_on);
        } else {
            menuItem.setIcon(R.drawable.ic_bookmark_off);
        }
    }

}
