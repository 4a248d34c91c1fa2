/*
 * Binds and clears the three view fields of one cover row held in a CoverViewData. The adapter
 * creates a fresh CoverViewData for each main cover it inflates.
 */
package fluo.android.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisAnswerAdapter$CoverViewData$$ViewInjector {
  /**
   * The cover row must contain the status, name and detail ids. reset nulls the same three fields.
   */
  public static void inject(ButterKnife.Finder finder, final DiagnosisAnswerAdapter.CoverViewData target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coverStatus, "field 'statusIcon'");
    target.statusIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.coverName, "field 'mainCoverName'");
    target.mainCoverName = (TextView) view;
    view = finder.findRequiredView(source, R.id.coverDetail, "field 'mainCoverDetails'");
    target.mainCoverDetails = (TextView) view;
  }

  public static void reset(DiagnosisAnswerAdapter.CoverViewData target) {
    target.statusIcon = null;
    target.mainCoverName = null;
    target.mainCoverDetails = null;
  }
}
