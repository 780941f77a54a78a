/*
 * Opens a news article link from the intent extra in a WebView. Before loading, an io-thread task
 * follows the link's redirects to learn its final address. If that address ends in .pdf, the
 * original link is shown through a hosted document viewer page; otherwise the original link is
 * loaded directly, and nothing loads unless the link is http or https. A progress bar shows while
 * loading is below 90 percent, back steps through the WebView's history first, and the cancel
 * image closes the screen.
 */
package com.talronia.individual_apartment.general_user;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.talronia.R;
import com.talronia.helpers.GeneralHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewNewsArticleActivity extends AppCompatActivity {

    private WebView webView;
    private ProgressBar progressBar;
    private ImageView cancelImageButton;
    private Subscription subscription;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_news_article);

        GeneralHelper.setStatusBarColor(getWindow(), getApplicationContext(), android.R.color.holo_orange_light);


        this.progressBar = findViewById(R.id.newNewsArticle_progressbar);
        this.webView = (WebView)findViewById(R.id.newArticleWebViewID);
        this.cancelImageButton = findViewById(R.id.cancelImageButton);

        String articleUrl = getIntent().getStringExtra("articleUrl");

        WebChromeClient webChromeClient = new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (progress < 90) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                if (progress >= 90) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        };

        webView.setWebChromeClient(webChromeClient);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new NewsWebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Hide the document viewer's button element once the page has loaded
                webView.loadUrl("javascript:(function() { document.getElementsByClassName" +
                        "('ndfHFb-c4YZDc-GSQQnc-LgbsSe ndfHFb-c4YZDc-to915-LgbsSe VIpgJd-TzA9Ye-eEGnhe ndfHFb-c4YZDc-LgbsSe')[0].style.display='none'; })()");
            }
        });

        subscription = getObservableData(articleUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String pUrl) {
                        // isWebUrl checks the original link, while the .pdf test uses the resolved
                        // address. When resolution fails getRealUrlArticle returns an empty
                        // string, which does not end in .pdf, so the link is loaded directly.
                        if(pUrl != null && isWebUrl(articleUrl)){
                            if (pUrl.endsWith(".pdf")){
                                webView.loadUrl("http://docs.google.com/gview?embedded=true&url=" + articleUrl);
                            }else {
                                webView.loadUrl(articleUrl);
                            }
                        }

                    }
                });


        cancelImageButton.setOnClickListener(view -> finish());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onBackPressed(){
        if (webView.canGoBack()) {
            webView.goBack();
        } else{
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Follows redirects by hand: while the response is 3xx, it opens a connection to the Location
     * header and repeats, then returns the URL of the last connection. Only the first connection
     * has automatic redirects turned off; those opened in the loop keep the default. Any
     * IOException, including a relative Location that URL cannot parse, gives an empty string.
     */
    private String getRealUrlArticle(String pUrl){
        String urlDest;
        try {
            URL urlObject = new URL(pUrl);

            HttpURLConnection httpURLConnection = null;
            httpURLConnection = (HttpURLConnection) urlObject.openConnection();
            httpURLConnection.setInstanceFollowRedirects(false);
            // getResponseCode sends the request; integer division by 100 maps 301, 302, 307 and
            // the like to 3.
            while (httpURLConnection.getResponseCode() / 100 == 3)  {
                String urlToFollow = httpURLConnection.getHeaderField("location");
                httpURLConnection = (HttpURLConnection) new URL(urlToFollow).openConnection();

            }

            urlDest = httpURLConnection.getURL().toString();

        } catch (IOException exIo) {
            exIo.printStackTrace();
            urlDest = "";
        }

        return urlDest;
    }

    /**
     * True only for a non-null string whose scheme is http or https, compared case-insensitively.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private Observable<String> getObservableData(String articleUrls) {
        // defer makes the network redirect lookup run at subscription, on the io scheduler, not
        // when this method is called.
        return Observable.defer(() -> Observable.just(getRealUrlArticle(articleUrls)));
    }

    private class NewsWebViewClient extends WebViewClient {
        /**
         * Loads each followed link in this same WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);

            return false;
        }
    }
}
