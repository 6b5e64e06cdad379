/*
 * Shows a page in a WebView, with the action bar title set to title and a refresh entry in the
 * options menu. The url and title fields must be set before onActivityCreated runs. That method
 * shows the loading view, installs PageWebViewClient with this fragment and starts the load.
 */
package menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.syledor.tapatalkpro.activity.R;

import base.BaseFragment;

public class WebViewFragment extends BaseFragment {
    public String title = "";
    public String url;
    public View loadingView;
    public WebView webView;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host must be an AppCompatActivity. The action bar settings are skipped when it has
        // no action bar.
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        setHasOptionsMenu(true);
        loadingView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_fragment, container, false);
        webView = (WebView) view.findViewById(com.smaato.sdk.R.id.webView);
        loadingView = view.findViewById(com.tapatalk.thorforumscomforums.R.id.loading);
        return view;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 1001 is added here and matched in onOptionsItemSelected, so the two must stay
        // equal.
        menu.add(Menu.NONE, 1001, Menu.NONE, R.string.refresh);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == 1001) {
            // Refresh reloads the page through a javascript: URL run inside it. The item is then
            // still passed to the superclass, and its result is returned.
            webView.loadUrl("javascript:window.location.reload( true )");
        }
        return super.onOptionsItemSelected(item);
    }
}
