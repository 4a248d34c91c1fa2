/*
 * Binds the seventeen view fields of DiagnosisAnswerAdapter to the views of a result row, and
 * clears them again. inject looks up each field's resource id under the given source through the
 * ButterKnife finder, then casts the View it finds to the field's declared type. reset sets the
 * same fields back to null. The adapter calls ButterKnife.inject(this, convertView) on every
 * getView, so each bind re-points all seventeen fields at the row being shown.
 */
package fluo.android.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.widget.LikeView;

import fluo.android.R;

public class DiagnosisAnswerAdapter$$ViewInjector {
  /**
   * Fills the fields in a fixed order, with one required lookup per field. The quoted text names
   * the field in the error the finder raises when the id is missing from source. So the row layout
   * must contain every id listed here, even for sections the adapter later hides.
   */
  public static void inject(ButterKnife.Finder finder, final DiagnosisAnswerAdapter target, Object source) {
    View view;
    // Each cast must match the real class of the view in the layout. A mismatch fails with
    // ClassCastException when the row is bound, not at compile time.
    view = finder.findRequiredView(source, R.id.productLayout, "field 'productLayout'");
    target.productLayout = (TableLayout) view;
    view = finder.findRequiredView(source, R.id.img, "field 'cardImage'");
    target.cardImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textViewItem, "field 'cardText'");
    target.cardText = (TextView) view;
    view = finder.findRequiredView(source, R.id.textViewDetail, "field 'cardDescription'");
    target.cardDescription = (TextView) view;
    view = finder.findRequiredView(source, R.id.diagnosisAnswerSummaryItem, "field 'diagnosisAnswerSummaryItemLayout'");
    target.diagnosisAnswerSummaryItemLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.diagnosisSummaryMessage, "field 'diagnosisSummaryMessageView'");
    target.diagnosisSummaryMessageView = (TextView) view;
    view = finder.findRequiredView(source, R.id.diagnosisSummaryMainCoverList, "field 'diagnosisSummaryMainCoverListLayout'");
    target.diagnosisSummaryMainCoverListLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.diagnosisAnswerRecommendations, "field 'itemRecosMajorCriteriasLayout'");
    target.itemRecosMajorCriteriasLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.diagnosisAnswerInsuredItemsItem, "field 'itemInsuredItemsLayout'");
    target.itemInsuredItemsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.diagnosisAnswerInsuredActivitiesItem, "field 'itemInsuredActivitiesLayout'");
    target.itemInsuredActivitiesLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.diagnosisAnswerInsuredPersonsItem, "field 'itemInsuredPersonsLayout'");
    target.itemInsuredPersonsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.diagnosisAnswerInsuredLocationsItem, "field 'itemInsuredLocationsLayout'");
    target.itemInsuredLocationsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.diagnosisAnswerInsuredDurationsItem, "field 'itemInsuredDurationsLayout'");
    target.itemInsuredDurationsLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.button_purchase, "field 'purchaseButton'");
    target.purchaseButton = (Button) view;
    // The like view is a Facebook SDK widget, so the row layout must declare that widget class
    // under this id for the cast to succeed.
    view = finder.findRequiredView(source, R.id.like_view, "field 'facebookLikeButton'");
    target.facebookLikeButton = (LikeView) view;
    view = finder.findRequiredView(source, R.id.button_facebook_share, "field 'facebookShareButton'");
    target.facebookShareButton = (Button) view;
    view = finder.findRequiredView(source, R.id.button_twitter_share, "field 'twitterShareButton'");
    target.twitterShareButton = (Button) view;
  }

  /**
   * Nulls all seventeen fields, the same set inject fills, which drops the adapter's references to
   * the last bound row. A field added to inject needs a matching line here.
   */
  public static void reset(DiagnosisAnswerAdapter target) {
    target.productLayout = null;
    target.cardImage = null;
    target.cardText = null;
    target.cardDescription = null;
    target.diagnosisAnswerSummaryItemLayout = null;
    target.diagnosisSummaryMessageView = null;
    target.diagnosisSummaryMainCoverListLayout = null;
    target.itemRecosMajorCriteriasLayout = null;
    target.itemInsuredItemsLayout = null;
    target.itemInsuredActivitiesLayout = null;
    target.itemInsuredPersonsLayout = null;
    target.itemInsuredLocationsLayout = null;
    target.itemInsuredDurationsLayout = null;
    target.purchaseButton = null;
    target.facebookLikeButton = null;
    target.facebookShareButton = null;
    target.twitterShareButton = null;
  }
}
