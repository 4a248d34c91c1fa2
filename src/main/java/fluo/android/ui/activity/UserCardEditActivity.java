/*
 * Lets the user create a card for a product or change the expiration month of an existing card.
 * onCreate picks the mode from the intent, fills the provider and product views and wires two
 * buttons. The expiration button opens a month/year picker whose result lands in
 * onDialogExpirationSet, which stores expirationDate. The validate button reads that field, adds
 * or saves the card through UserService, posts a UserCardEvent and navigates away.
 */
package fluo.android.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.doomonafireball.betterpickers.expirationpicker.ExpirationPickerBuilder;
import com.doomonafireball.betterpickers.expirationpicker.ExpirationPickerDialogFragment;

import fluo.android.FluoApplication;
import fluo.android.R;
import fluo.android.database.repository.ProductRepository;
import fluo.android.event.UserCardEvent;
import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.service.UserService;
import fluo.android.ui.MainActivity;
import fluo.android.util.Utils;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.Product;
import fluo.domain.Provider;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class UserCardEditActivity extends AbstractFluoActivity implements ExpirationPickerDialogFragment.ExpirationPickerDialogHandler {
    @InjectView(R.id.imgProvider) ImageView providerImageView;
    @InjectView(R.id.textProvider) TextView providerTextView;
    @InjectView(R.id.imgProduct) ImageView productImageView;
    @InjectView(R.id.textProduct) TextView productTextView;
    @InjectView(R.id.button_expirationDate) Button expirationDateButton;
    @InjectView(R.id.button_validate) Button validateButton;
    @Inject FluoApplication fluoApplication;
    @Inject UserService userService;
    @Inject ProductRepository productRepository;

    private Provider provider;
    private Product product;
    /**
     * Set only when editing an existing card; a null value makes validate create a new card
     * instead.
     */
    private PersonCardDTO userCard;
    /**
     * Starts as the existing card's date in edit mode, else null; it is replaced by each picker
     * selection and written to the card on validate.
     */
    private Date expirationDate;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_user_card_edit);

        String productId = getIntent().getStringExtra(IntentParamEnum.productId.getKey());
        // A productId extra takes precedence, so an intent carrying both extras opens in create
        // mode and the card index is ignored.
        if (productId != null) {
            product = productRepository.findByProductId(productId);
            provider = product.getProvider();
        } else {
            // -1 marks a missing index. Any value of 0 or more must be a valid position in
            // getUserCards().
            int cardIndex = getIntent().getIntExtra(IntentParamEnum.card_index.getKey(), -1);
            if (cardIndex >= 0) {
                userCard = userService.getUserCards().get(cardIndex);
                expirationDate = userCard.getExpirationDate();
                product = userCard.getProduct();
                provider = product.getProvider();
            } else {
                // finish() does not end this method, so execution continues; with provider still
                // null, the next check also logs and finishes.
                Timber.e("No card selected: productId=%s and card_index=%d", "<null>", cardIndex);
                finish();
            }
        }

        if (provider == null) {
            Timber.e("Activity started without productId or without card index");
            finish();
        } else {
            Drawable drawable = Utils.findProviderDrawable(this, provider.getCode());
            if (drawable != null) {
                providerImageView.setImageDrawable(drawable);
            }
            providerTextView.setText(provider.getName());
            providerTextView.setTag(provider.getId());

            drawable = Utils.findProductDrawable(this, product);
            if (drawable != null) {
                productImageView.setImageDrawable(drawable);
            }
            productTextView.setText(product.getProductLabelAndExtension());
            productTextView.setTag(product.getId());

            // Only edit mode with a stored date shows a date on the button at first; in create
            // mode the label keeps its layout text until a month is picked.
            if (userCard != null && expirationDate != null) {
                expirationDateButton.setText("expire fin " + Utils.MONTH_YEAR_DATE_FORMAT.format(expirationDate));
            }

            expirationDateButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Timber.i("select expiration date- %s", product);
                    // The dialog is shown through the support fragment manager; this activity
                    // implements the handler interface whose callback, onDialogExpirationSet,
                    // records the choice.
                    ExpirationPickerBuilder epb = new ExpirationPickerBuilder()
                            .setFragmentManager(getSupportFragmentManager())
                            .setStyleResId(R.style.BetterPickersDialogFragment);
                    epb.show();
                }
            });

            validateButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    Timber.i("validate provider=%s product=%s", provider.getName(), product.getProductLabelAndExtension());

                    // prepare card to add or save
                    final UserCardEvent event;
                    // Create mode: a new card is built from the product and the current
                    // expirationDate, which is still null if no month was picked, and then added
                    // to the user's cards.
                    if (userCard == null) {
                        PersonCardDTO card = fromProduct(product, expirationDate);
                        userService.addUserCard(card);
                        event = new UserCardEvent(card);
                        event.setAdded(true);
                    } else {
                        // Edit mode: the card object taken from getUserCards() is changed in
                        // place, and then the person returned by getPerson() is saved.
                        userCard.setExpirationDate(expirationDate);
                        userService.savePerson(userService.getPerson());
                        event = new UserCardEvent(userCard);
                        event.setEdited(true);
                    }

                    // publish the card event
                    eventBus.post(event);

                    // navigate back and finish this activity
                    boolean backUserCards = getIntent().getBooleanExtra(IntentParamEnum.back_userCards.getKey(), false);
                    boolean backHome = getIntent().getBooleanExtra(IntentParamEnum.back_home.getKey(), false);
                    InsuranceTypeEnum insuranceTypeEnum = getInsuranceTypeEnum();
                    final Intent intent;
                    // back_home wins over back_userCards, which wins over the insurance type; with
                    // both flags true, MainActivity opens with no insurance type extra. With
                    // neither flag and no insurance type, the activity just finishes.
                    if (backHome) {
                        intent = new Intent(UserCardEditActivity.this, MainActivity.class);
                    } else if (backUserCards) {
                        intent = new Intent(UserCardEditActivity.this, UserCardsActivity.class);
                    } else if (insuranceTypeEnum == null) {
                        finish();
                        return;
                    } else {
                        intent = new Intent(UserCardEditActivity.this, MainActivity.class);
                        intent.putExtra(IntentParamEnum.insuranceType.getKey(), insuranceTypeEnum.name());
                    }
                    // CLEAR_TOP brings an existing instance of the target forward by removing the
                    // activities stacked above it, instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
                    finish();
                }
            });
        }
    }

    /**
     * The month and year are joined as month, slash, year (monthOfYear 3 gives "3/" followed by
     * the year) and parsed with Utils.DATE_MONTH_YEAR_FORMATTER. Joda throws
     * IllegalArgumentException if that formatter's pattern rejects the text. The result replaces
     * expirationDate and the button label.
     */
    @Override public void onDialogExpirationSet(int reference, int year, int monthOfYear) {
        Timber.d("expirationYear=%d expirationMonth=%d", year, monthOfYear);
        DateTime dateTime = Utils.DATE_MONTH_YEAR_FORMATTER.parseDateTime(monthOfYear + "/" + year);
        expirationDate = dateTime.toDate();
        Timber.d("expirationDate=%s", expirationDate);

        expirationDateButton.setText("expire fin " + Utils.MONTH_YEAR_DATE_FORMAT.format(expirationDate));
        expirationDateButton.invalidate();
    }

    /**
     * Builds a card for the product without storing it. The product label and extension serve as
     * both the cached product name and the label, and the provider's fully qualified name is
     * cached beside them.
     */
    private PersonCardDTO fromProduct(Product product, Date expirationDate) {
        PersonCardDTO result = new PersonCardDTO();
        result.setCacheProductName(product.getProductLabelAndExtension());
        result.setCacheProviderName(product.getProvider().getFullyQualifiedName());
        result.setLabel(product.getProductLabelAndExtension());
        result.setExpirationDate(expirationDate);
        result.setProduct(product);
        return result;
    }
}
