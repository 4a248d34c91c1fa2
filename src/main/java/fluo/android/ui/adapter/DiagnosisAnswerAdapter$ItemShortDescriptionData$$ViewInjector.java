/*
 * Binds and clears the name and description text views of an ItemShortDescriptionData, which the
 * adapter injects onto each detail section layout it shows.
 */
package fluo.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import fluo.android.R;

public class DiagnosisAnswerAdapter$ItemShortDescriptionData$$ViewInjector {
  /**
   * Both ids must exist under source, so every section layout bound this way needs an item_name
   * child and an item_description child.
   */
  public static void inject(ButterKnife.Finder finder, final DiagnosisAnswerAdapter.ItemShortDescriptionData target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = (TextView) view;
    view = finder.findRequiredView(source, R.id.item_description, "field 'itemShortDescription'");
    target.itemShortDescription = (TextView) view;
  }

  public static void reset(DiagnosisAnswerAdapter.ItemShortDescriptionData target) {
    target.itemName = null;
    target.itemShortDescription = null;
  }
}
