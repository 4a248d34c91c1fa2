/*
 * Connects UserCardDetailsActivity's view fields to the views of its layout. inject looks up each
 * of eight ids in source through the finder and stores the result in the matching field, and reset
 * sets the same eight fields back to null. Any view field added to the activity needs a line in
 * both methods.
 */
package fluo.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

/**
 * Binds and releases the views of {@link UserCardDetailsActivity}.
 */
public class UserCardDetailsActivity$$ViewInjector {

  public static void inject(ButterKnife.Finder finder, final UserCardDetailsActivity target,
      Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error. Each cast throws ClassCastException if the layout declares a different widget type
    // for the id.
    view = finder.findRequiredView(source, R.id.userCardLayout, "field 'userCardLayout'");
    target.userCardLayout = (TableLayout) view;
    view = finder.findRequiredView(source, R.id.img, "field 'cardImage'");
    target.cardImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textViewItem, "field 'cardText'");
    target.cardText = (TextView) view;
    view = finder.findRequiredView(source, R.id.textViewDetail, "field 'cardDescription'");
    target.cardDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.userCardDescriptionDivider, "field 'userCardDescriptionDividerView'");
    // Kept as a plain View, so there is no cast and no type constraint on the divider.
    target.userCardDescriptionDividerView = view;
    view = finder.findRequiredView(source, R.id.userCardDescription, "field 'userCardDescriptionTextView'");
    target.userCardDescriptionTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.list_insurance, "field 'insuranceListView'");
    target.insuranceListView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.message_no_insurance, "field 'messageNoInsuranceTextView'");
    target.messageNoInsuranceTextView = (TextView) view;
  }

  public static void reset(UserCardDetailsActivity target) {
    target.userCardLayout = null;
    target.cardImage = null;
    target.cardText = null;
    target.cardDescription = null;
    target.userCardDescriptionDividerView = null;
    target.userCardDescriptionTextView = null;
    target.insuranceListView = null;
    target.messageNoInsuranceTextView = null;
  }
}
