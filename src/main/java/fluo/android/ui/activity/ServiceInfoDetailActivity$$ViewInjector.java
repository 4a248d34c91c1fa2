package fluo.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

/**
 * A class that can inject and reset the views of a specific type. This has been code generated
 * by Butter Knife.
 */
public class ServiceInfoDetailActivity$$ViewInjector {

  /**
   * Injects the views found in the given source into the given target.
   */
  public static void inject(final ButterKnife.Finder finder, final fluo.android.ui.activity.ServiceInfoDetailActivity target, Object source) {
    // Each lookup throws when its id is missing from the layout, and the quoted field name appears
    // in the error. The casts throw if the view type differs.
    View view;
    view = finder.findRequiredView(source, fluo.android.R.id.productLayout, "field 'productLayout'");
    target.productLayout = (TableLayout) view;
    view = finder.findRequiredView(source, fluo.android.R.id.img, "field 'cardImage'");
    target.cardImage = (ImageView) view;
    view = finder.findRequiredView(source, fluo.android.R.id.textViewItem, "field 'cardText'");
    target.cardText = (TextView) view;
    view = finder.findRequiredView(source, fluo.android.R.id.textViewDetail, "field 'cardDescription'");
    target.cardDescription = (TextView) view;
    view = finder.findRequiredView(source, fluo.android.R.id.serviceInfoList, "field 'serviceInfoListView'");
    target.serviceInfoListView = (LinearLayout) view;
  }

  /**
   * Nulls every injected view so the activity no longer holds the view hierarchy.
   */
  public static void reset(fluo.android.ui.activity.ServiceInfoDetailActivity target) {
    target.productLayout = null;
    target.cardImage = null;
    target.cardText = null;
    target.cardDescription = null;
    target.serviceInfoListView = null;
  }
}
