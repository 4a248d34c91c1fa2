/*
 * Binds the views of the PurchaseDisplayProductActivity layout to its fields, and clears them
 * again. inject looks up each id in the given source through the finder and casts the result to
 * the field's type, and reset nulls the same nine fields. inject must run once the layout is in
 * place, because every lookup is required.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class PurchaseDisplayProductActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.PurchaseDisplayProductActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the text passed
    // with it names the field for that failure. A view of the wrong widget type fails at the cast.
    view = finder.findRequiredView(source, R.id.productLayout, "field 'productLayout'");
    target.productLayout = (TableLayout) view;
    view = finder.findRequiredView(source, R.id.img, "field 'cardImage'");
    target.cardImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textViewItem, "field 'cardText'");
    target.cardText = (TextView) view;
    view = finder.findRequiredView(source, R.id.textViewDetail, "field 'cardDescription'");
    target.cardDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.divider, "field 'dividerView'");
    // dividerView is declared as a plain View, so no cast is needed.
    target.dividerView = view;
    // The description rows use the same item_description id, but they look it up in their own row
    // view.
    view = finder.findRequiredView(source, R.id.item_description, "field 'productDescription'");
    target.productDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_main_insurance_covers, "field 'mainCoversTitle'");
    target.mainCoversTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_insurance_main_covers, "field 'mainCoverListLayout'");
    target.mainCoverListLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.button_purchase, "field 'purchaseButton'");
    target.purchaseButton = (Button) view;
  }

  public static void reset(fluo.android.ui.activity.PurchaseDisplayProductActivity target) {
    // After reset, any later use of these fields sees null.
    target.productLayout = null;
    target.cardImage = null;
    target.cardText = null;
    target.cardDescription = null;
    target.dividerView = null;
    target.productDescription = null;
    target.mainCoversTitle = null;
    target.mainCoverListLayout = null;
    target.purchaseButton = null;
  }
}
