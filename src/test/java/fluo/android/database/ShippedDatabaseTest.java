/*
 * Reads the shipped Fluo.sqlite through Repository and its per-table repositories, checking exact
 * rows and their order: the common insurance type, component questions and children, banks,
 * contract products to sell or to compare, service infos with their contacts, and tutorial pages.
 * names and ids flatten results into lists compared in order. The last test shows a new Repository
 * does not replace the file already on the device.
 */
package fluo.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import fluo.android.FluoTestCase;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.InsuredComponent;
import fluo.domain.Product;
import fluo.domain.ProductTypeEnum;
import fluo.domain.Provider;
import fluo.domain.ServiceInfo;
import fluo.domain.ServiceInfoType;
import fluo.domain.TutorialInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The repositories read the shipped Fluo.sqlite that the app puts in place (rows: src/main/sql/Fluo.sql). */
public class ShippedDatabaseTest extends FluoTestCase {

    /**
     * Keeps the repository's order, so the assertions also check ordering.
     */
    private static List<String> names(List<InsuredComponent> components) {
        List<String> names = new ArrayList<String>();
        for (InsuredComponent component : components) {
            names.add(component.getName());
        }
        return names;
    }

    private static List<String> ids(List<Product> products) {
        List<String> ids = new ArrayList<String>();
        for (Product product : products) {
            ids.add(product.getId());
        }
        return ids;
    }

    @Test
    public void insuranceTypesQuestionsAndProducts() {
        Repository repository = app().getRepository();
        assertEquals("insurance_assistance", repository.getInsuranceTypeRepository().findCommon().getCode());

        // Each insurance type's question lists its children through getChildrenOrdered, whose
        // order is asserted.
        assertEquals(Arrays.asList("Europe", "Monde entier"), names(repository.getInsuredComponentRepository().findQuestion(InsuranceTypeEnum.TRAVEL).getChildrenOrdered()));
        assertEquals(Arrays.asList("Ski alpin", "Ski hors-piste", "Alpinisme"), names(repository.getInsuredComponentRepository().findQuestion(InsuranceTypeEnum.MOUNTAIN).getChildrenOrdered()));
        assertEquals(Arrays.asList("Voiture de tourisme", "Camping-car"), names(repository.getInsuredComponentRepository().findQuestion(InsuranceTypeEnum.CAR_RENTAL).getChildrenOrdered()));
        assertEquals(Arrays.asList("Smartphone", "Ordinateur portable", "Électroménager"), names(repository.getInsuredComponentRepository().findQuestion(InsuranceTypeEnum.PURCHASE).getChildrenOrdered()));
        // Children are also reachable from a component found by UUID.
        assertEquals(Arrays.asList("Amérique du Nord", "Asie"), names(repository.getInsuredComponentRepository().findByUUID("ic-world").getChildrenOrdered()));

        List<String> banks = new ArrayList<String>();
        for (Provider bank : repository.getProviderRepository().getAllBanks()) {
            banks.add(bank.getName());
        }
        assertEquals(Arrays.asList("Banque Azur", "Crédit Horizon"), banks);

        InsuranceType travel = repository.getInsuranceTypeRepository().findByInsuranceTypeEnum(InsuranceTypeEnum.TRAVEL);
        // The sell and compare queries pick different contract products for the same type.
        assertEquals(Arrays.asList("prd-boreal-travel"), ids(repository.getProductRepository().findByTypeAndInsurancesTypeAndSell(ProductTypeEnum.CONTRACT, travel, true)));
        assertEquals(Arrays.asList("prd-boreal-integral"), ids(repository.getProductRepository().findByTypeAndInsurancesTypeAndCompare(ProductTypeEnum.CONTRACT, travel, true)));
        // Label and extension are combined into one display name.
        assertEquals("Visa Classic", repository.getProductRepository().findByProductId("prd-azur-visa-classic").getProductLabelAndExtension());
    }

    @Test
    public void serviceInfosAndTutorial() {
        Repository repository = app().getRepository();
        List<ServiceInfoType> types = repository.getServiceInfoTypeRepository().getServiceInfoTypes();
        // Types are checked by index: claims first, card loss second, and only two types.
        assertEquals("sit-claims", types.get(0).getId());
        assertEquals("INSURANCE", types.get(0).getAggregationLevel());
        assertEquals("sit-card-loss", types.get(1).getId());
        assertEquals(2, types.size());

        Product card = repository.getProductRepository().findByProductId("prd-azur-visa-premier");
        List<ServiceInfo> infos = repository.getServiceInfoRepository().getServiceInfoByProductPk(card.getPk());
        assertEquals(1, infos.size());
        ServiceInfo info = infos.get(0);
        // The one service info is active today and belongs to the second (card loss) type.
        assertTrue(info.isActiveToday() && info.haveServiceInfoType(types.get(1)));
        assertEquals("opposition@banque-azur.example", info.getEmail());
        // Only the first phone and fax entries are checked.
        assertEquals("01 99 00 10 01", info.getPhoneInfos().get(0).getNumber());
        assertEquals("01 99 00 10 09", info.getFaxInfos().get(0).getNumber());
        assertEquals("24h/24, 7j/7", info.getServiceInfoSchedule().getDetails());

        List<String> pages = new ArrayList<String>();
        for (TutorialInfo page : repository.getTutorialInfoRepository().getInfoTutorial()) {
            pages.add(page.getName());
        }
        assertEquals(Arrays.asList("Ajoutez vos cartes", "Faites le diagnostic", "En cas de pépin"), pages);
    }

    @Test
    public void aLaterStartKeepsTheDatabaseOnTheDevice() {
        // The first call puts the file in place before it is opened directly.
        app().getRepository();
        SQLiteDatabase onDevice = SQLiteDatabase.openDatabase(app().getDatabasePath("Fluo.sqlite").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        onDevice.delete("ZTUTORIALINFO", null, null);
        onDevice.close();

        // Deleted rows stay deleted, so a new Repository leaves the on-device copy as it is.
        assertEquals(0, new Repository(app()).getTutorialInfoRepository().getInfoTutorial().size());
    }
}
