/*
 * Fills the web view and progress bar fields of a PurchaseActivity from the views with ids
 * webViewPurchase and progressBar found in source; reset nulls both fields.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import fluo.android.R;

public class PurchaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.PurchaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webViewPurchase, "field 'mWebView'");
    target.mWebView = (WebView) view;
    // Each lookup is required, so a layout lacking either id stops injection.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
  }

  public static void reset(fluo.android.ui.activity.PurchaseActivity target) {
    target.mWebView = null;
    target.progressBar = null;
  }
}
