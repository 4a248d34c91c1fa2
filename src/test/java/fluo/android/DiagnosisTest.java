package fluo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import fluo.android.rest.dto.user.PersonCardDTO;
import fluo.android.ui.DiagnosisActivity;
import fluo.android.ui.activity.DiagnosisAnswerActivity;
import fluo.android.ui.activity.DiagnosisInsuredComponentsActivity;
import fluo.android.ui.activity.DiagnosisInsuredPersonsActivity;
import fluo.android.ui.activity.DiagnosisMainCoversActivity;
import fluo.android.ui.activity.DiagnosisRecosActivity;
import fluo.android.ui.activity.FeatureNotAvailableActivity;
import fluo.android.ui.activity.PurchaseActivity;
import fluo.android.ui.activity.PurchaseDisplayProductActivity;
import fluo.android.ui.activity.PurchaseNotAvailableActivity;
import fluo.android.ui.activity.SelectInsuredComponentActivity;
import fluo.android.ui.activity.UserCardSelectProviderActivity;
import fluo.domain.InsuranceTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 4 to 7: the diagnosis from the insurance tiles to the answer, its detail screens and the purchase screens. */
public class DiagnosisTest extends FluoTestCase {

    private static void addCard(String productId) {
        PersonCardDTO card = new PersonCardDTO(productId);
        card.setProductId(productId);
        card.setProduct(app().getRepository().getProductRepository().findByProductId(productId));
        userService().addUserCard(card);
    }

    private static Intent intent(Class<? extends Activity> screen, InsuranceTypeEnum type) {
        return new Intent(app(), screen).putExtra("insuranceType", type.name());
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity opened last, checked to be of the given class. */
    private static Intent opened(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the TextViews under a view, joined by new lines. */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder result = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                result.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return result.toString();
    }

    /** Starts the answer for travel and waits for the diagnosis of each card. */
    private static ListView answer(String insuredComponentId, int cards) throws Exception {
        final ListView list = (ListView) start(DiagnosisAnswerActivity.class,
                intent(DiagnosisAnswerActivity.class, InsuranceTypeEnum.TRAVEL).putExtra("id", insuredComponentId))
                .findViewById(R.id.list_diagnosis_answer);
        waitUntil(() -> list.getAdapter().getCount() == cards);
        return list;
    }

    @Test
    public void anActivityStartedWithoutItsInsuranceTypeCloses() {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SelectInsuredComponentActivity.class,
                DiagnosisAnswerActivity.class, DiagnosisMainCoversActivity.class, DiagnosisRecosActivity.class,
                DiagnosisInsuredPersonsActivity.class, DiagnosisInsuredComponentsActivity.class,
                FeatureNotAvailableActivity.class, PurchaseDisplayProductActivity.class,
                PurchaseNotAvailableActivity.class, PurchaseActivity.class)) {
            assertTrue(screen.getSimpleName(), start(screen, new Intent(app(), screen)).isFinishing());
        }
    }
}
