/*
 * Shows the user's saved cards with a message when there are none. Tapping a card opens its
 * details by list position, a long press asks to confirm its deletion, and the add button starts
 * the bank-selection flow. onCreate fills the adapter from getUserCards, and onResume and the
 * delete confirmation both rebuild it from userService.getPerson().getCards(). The no-card message
 * is recomputed each time the list is rebuilt.
 */
package fluo.android.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import fluo.android.R;
import fluo.android.event.UserCardEvent;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.rest.dto.user.PersonDTO;
import fluo.android.service.UserService;
import fluo.android.ui.adapter.UserCardAdapter;
import fluo.domain.Product;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class UserCardsActivity extends AbstractFluoActivity {

    @Inject
    UserService userService;

    /**
     * Created in onCreate, which Android runs before onResume, so the refresh in onResume always
     * finds it set.
     */
    private UserCardAdapter userCardAdapter;

    @InjectView(R.id.listView)
    ListView userCardsView;

    @InjectView(R.id.message_no_card)
    TextView messageView;

    @InjectView(R.id.button_add_card)
    Button addButton;

    @Override
    public void onResume() {
        super.onResume();

        // refresh list
        PersonDTO person = userService.getPerson();
        // The list is reloaded on every resume, so changes made on screens opened from here show
        // up when the user comes back.
        userCardAdapter.clear();
        userCardAdapter.addAll(person.getCards());
        displayDefaultMessage(person.getCards());
        userCardsView.invalidate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_user_cards);

        List<PersonCardDTO> userCards = userService.getUserCards();

        // default message ?
        displayDefaultMessage(userCards);

        // A new ArrayList is passed, so the adapter's list is separate from the one the service
        // returned.
        userCardAdapter = new UserCardAdapter(this, R.layout.item_generic_with_image, new ArrayList<>(userCards));
        userCardAdapter.setBackgroundColor(false);
        userCardsView.setAdapter(userCardAdapter);
        userCardsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                PersonCardDTO itemAtPosition = (PersonCardDTO) adapter.getItemAtPosition(position);
                Timber.i("select card=%s", itemAtPosition);
                Intent intent = new Intent(UserCardsActivity.this, UserCardDetailsActivity.class);
                intent.putExtra(IntentParamEnum.back_userCards.getKey(), true);
                // The details screen gets the card's list position, not an id, plus back_userCards
                // set to true.
                intent.putExtra(IntentParamEnum.card_index.getKey(), position);
                startActivity(intent);
            }
        });

        userCardsView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                PersonCardDTO itemAtPosition = (PersonCardDTO) parent.getItemAtPosition(position);

                // position is passed on so that the confirmation handler can find the same card in
                // the person's card list.
                Dialog dialog = dialogToConfirmDelete(itemAtPosition, position);
                // Show dialog
                dialog.show();

                // Returning true consumes the long press, so the ordinary item click does not also
                // fire.
                return true;
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCardsActivity.this, UserCardSelectProviderActivity.class);
                // back_userCards is set to true, and the bank screen forwards it down the add-card
                // flow.
                intent.putExtra(IntentParamEnum.back_userCards.getKey(), true);
                startActivity(intent);
            }
        });
    }

    private void displayDefaultMessage(List<PersonCardDTO> userCards) {
        // A null or empty list shows the message: for example, zero cards makes it VISIBLE and two
        // cards make it GONE.
        if (userCards == null || userCards.size() == 0) {
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is built here but not shown, so the caller must call show on it.
     */
    public Dialog dialogToConfirmDelete(final PersonCardDTO personCardToRemove, final int position) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

        Product product = personCardToRemove.getProduct();
        String productLabel;
        // When the card has no Product, the label and provider name fall back to the cached names
        // stored on the card itself.
        if (product != null) {
            productLabel = product.getProductLabelAndExtension();
        } else {
            productLabel = personCardToRemove.getCacheProductName();
        }
        String providerName = product != null ? product.getProvider().getName() : personCardToRemove.getCacheProviderName();
        // Setting Dialog Title
        alertDialog.setTitle("Confirmation");

        // Setting Dialog Message
        alertDialog.setMessage("Voulez-vous supprimer la carte " + productLabel + " de " + providerName + " ?");

        // Setting Positive "OK" Button
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Timber.i("remove card %s (%s)", personCardToRemove.getCacheProductName(), personCardToRemove.getCacheProviderName());

                PersonDTO person = userService.getPerson();
                // suppression
                PersonCardDTO personCardDTO = person.getCards().get(position);
                // The card to remove is taken from person.getCards() at the tapped list position,
                // so the list shown must be in the same order as the person's cards.
                userService.removeUserCard(personCardDTO);
                UserCardEvent event = new UserCardEvent(personCardDTO);
                // Other listeners learn of the removal through an event on eventBus that is
                // flagged as deleted.
                event.setDeleted(true);
                eventBus.post(event);

                dialog.dismiss();
                // refresh list
                userCardAdapter.clear();
                // The list and the no-card message are rebuilt from the same person object, the
                // same way onResume refreshes them.
                userCardAdapter.addAll(person.getCards());
                displayDefaultMessage(person.getCards());
                userCardsView.invalidate();
            }
        });

        // Setting Negative "Annuler" Button
        alertDialog.setNegativeButton("Annuler", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        return alertDialog.create();
    }

}
