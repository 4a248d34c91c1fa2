/*
 * Binds three required views of the card-list activity by id, each cast to its field type: the
 * card list, the no-card message and the add button. A missing id makes findRequiredView fail.
 */
package fluo.android.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

public class UserCardsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final fluo.android.ui.activity.UserCardsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, fluo.android.R.id.listView, "field 'userCardsView'");
    target.userCardsView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, fluo.android.R.id.message_no_card, "field 'messageView'");
    target.messageView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, fluo.android.R.id.button_add_card, "field 'addButton'");
    target.addButton = (android.widget.Button) view;
  }

  /**
   * Clearing all three fields releases the views, which stay unset until inject runs again.
   */
  public static void reset(fluo.android.ui.activity.UserCardsActivity target) {
    target.userCardsView = null;
    target.messageView = null;
    target.addButton = null;
  }
}
