/*
 * Hides the fragment's loading view each time a page finishes, reloads included. This class never
 * shows the view again, so showing it is up to the fragment.
 */
package menu;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Hides the fragment's loading view once the page has loaded.
 */
public final class PageWebViewClient extends WebViewClient {
    public final WebViewFragment fragment;

    public PageWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        fragment.loadingView.setVisibility(View.GONE);
    }
}
