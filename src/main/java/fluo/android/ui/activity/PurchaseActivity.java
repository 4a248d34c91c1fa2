package fluo.android.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.InjectView;

import fluo.android.R;
import fluo.android.service.UserService;
import fluo.domain.InsuranceTypeEnum;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Shows the purchase page in a WebView by loading a direct-login URL whose target is the purchase
 * URL.
 */
public class PurchaseActivity extends AbstractFluoActivity {

    @Inject
    UserService userService;

    @InjectView(R.id.webViewPurchase)
    WebView mWebView;

    @InjectView(R.id.progressBar)
    ProgressBar progressBar;

    boolean logged;

    private String provider;

    private String productToPurchase;

    private String insuredComponentName;

    // Exposed to the purchase web page as "AndroidPurchaseInterface"
    class PurchaseJavaScriptInterface {


    }

    /*
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_purchase);

        // The web view stays hidden behind the progress bar until the first page finishes loading.
        progressBar.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
        // Registered before any page loads, since a page only sees objects that were added before
        // it loaded.
        mWebView.addJavascriptInterface(new PurchaseJavaScriptInterface(), "AndroidPurchaseInterface");

        Intent intent = getIntent();
        provider = intent.getStringExtra(IntentParamEnum.provider.getKey());
        productToPurchase = intent.getStringExtra(
                IntentParamEnum.productToPurchase.getKey());
        insuredComponentName = intent.getStringExtra(IntentParamEnum.insuredComponent.getKey());

        if (getInsuranceTypeEnum() == null) {
            Timber.e("Activity started without intent");
            finish();
        } else {

            // Enable JavaScript
            WebSettings webSettings = mWebView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);

            // Purchase url to login first (target is base 64 encoded)
            String urlPurchase = buildUrlPurchase();
            // The purchase URL is carried as the Base64 text of its bytes, on one line and
            // URI-encoded, in the login URL's target parameter.
            String urlPurchaseEncoded64 = Uri.encode(Base64.encodeToString(urlPurchase.getBytes(),Base64.NO_WRAP));
            // The login path includes the id of the person held by userService.
            String urlLogin = "https://web.insurer.example/#/login/direct/" + userService.getPerson().getId() + "?target=" + urlPurchaseEncoded64;

            mWebView.loadUrl(urlLogin);
            Timber.i("login direct with targetUrl=" + urlPurchase);

            // Reset here so that the first onPageFinished reveals the page.
            logged = false;

            mWebView.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    // Allows to make the progress bar disappear after the user logged and show the webWiew
                    if (!logged) {
                        logged = true;
                        progressBar.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Provider, product and insurance label become URI-encoded path segments, and the insured
     * component becomes a query value, empty without one. Example: provider "A B", product "p1",
     * label "Ski", component "Alps" give "#/direct/purchase/A%20B/p1/Ski/price?skiActivities=Alps"
     * for MOUNTAIN.
     */
    private String buildUrlPurchase() {
        String retour = "https://web.insurer.example/#";

        retour += "/direct/purchase/";
        retour += Uri.encode(provider);
        retour += "/";
        retour += Uri.encode(productToPurchase);
        retour += "/";
        retour += Uri.encode(getInsuranceTypeEnum().getLabel());
        retour += "/price";
        retour += "?";
        String parameters = "";
        // The query key is travelDestinations for TRAVEL, skiActivities for MOUNTAIN and empty for
        // any other type.
        if (InsuranceTypeEnum.TRAVEL.equals(getInsuranceTypeEnum())) {
            parameters = "travelDestinations";
        } else if (InsuranceTypeEnum.MOUNTAIN.equals(getInsuranceTypeEnum())) {
            parameters =  "skiActivities";
        }
        retour += parameters + "=" + (insuredComponentName != null ? Uri.encode(insuredComponentName) : "");

        return retour;
    }

}
