/*
 * Supplies the TRAVEL-only rules for two card-linked formulas, "Classic +" and "Premium +". One
 * method builds the French selling points shown for a product, and the other scores whether a
 * product suits the user's bank card. Scoring checks, in order: that a card exists with active
 * insurances, that the insurance type is TRAVEL or null, that ASSISTANCE covers include both
 * medical costs and repatriation, and that a card type is set. It then matches the network and
 * title against the four static lists. Both methods single out the same two product ids.
 */
package fluo.diagnosis;

import fluo.domain.Cover;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeEnum;
import fluo.domain.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Named;

@Named
public class FLUDiagnosisBuilderAIG implements DiagnosisBuilderCustomInterface{

	/**
	 * Card titles are matched exactly and case-sensitively through List.contains against
	 * CardType.getTitle(). The Visa lists serve VISA cards and the Mastercard lists serve
	 * MASTERCARD cards, with the Classic lists used for the Classic product and the Premium lists
	 * for the Premium one.
	 */
	public static List<String> VisaClassic = Arrays.asList("Classic", "Plus", "Electron", "Prépayée", "budJ", "V Pay", "4S");
	public static List<String> VisaPremium = Arrays.asList("Premier", "Platinum", "Infinite");
	public static List<String> MastercardClassic = Arrays.asList("Classic", "Cirrus", "Mozaic", "Maestro", "Prépayée", "@ccess", "4S", "PASS");
	public static List<String> MastercardPremium = Arrays.asList("Gold", "PASS Gold", "Platinum", "World Elite");

	@Override
	public List<Map<String, String>> getProductDescription(Product productToPurchase, InsuranceType insuranceType) {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		if (insuranceType.isEqualToInsuranceTypeEnum(InsuranceTypeEnum.TRAVEL)) {
			// Both the one-space and the two-space spellings of the formula are accepted here,
			// ignoring case.
			boolean isClassicFormula = productToPurchase.getFormula().equalsIgnoreCase("Classic +") || productToPurchase.getFormula().equalsIgnoreCase("Classic  +");
			boolean isPremiumFormula = productToPurchase.getFormula().equalsIgnoreCase("Premium +") || productToPurchase.getFormula().equalsIgnoreCase("Premium  +");
			boolean isLastAIGClassicProductId = productToPurchase.getId().equals("8b099cdf-e0d2-46b6-b5e4-acc812cff5d8");
			boolean isLastAIGPremiumProductId = productToPurchase.getId().equals("8064e932-f80d-4084-b8ff-eada16e0560c");
			if (isClassicFormula || isPremiumFormula) {
				String tempPrice = "";
				String yearPrice = "";
				// The two recognised product ids get one price pair and any other matching product
				// gets the other. For example, Classic with a recognised id yields "1 mois pour 45
				// € ; 12 mois pour 58 €", and Premium without one yields 30 and 55.
				if (isLastAIGClassicProductId || isLastAIGPremiumProductId) {
					tempPrice = isClassicFormula ? "45" : "35";
					yearPrice = isClassicFormula ? "58" : "45";
				} else {
					tempPrice = isClassicFormula ? "42" : "30";
					yearPrice = isClassicFormula ? "72" : "55";
				}
				Map<String, String> priceEntry = new HashMap<String, String>();
				priceEntry.put("title", "Un prix imbattable");
				priceEntry.put("details", "1 mois pour " + tempPrice + " € ; 12 mois pour " + yearPrice + " €");
				result.add(priceEntry);

				Map<String, String> allFamillyEntry = new HashMap<String, String>();
				allFamillyEntry.put("title", "Un tarif unique pour toute votre famille");
				allFamillyEntry.put("details", "Une seule souscription qui couvre tous les assurés de la carte bancaire");
				result.add(allFamillyEntry);

				Map<String, String> noDuplicateCoverEntry = new HashMap<String, String>();
				noDuplicateCoverEntry.put("title", "Un contrat adapté à votre carte");
				noDuplicateCoverEntry.put("details", "C'est l'assurance de ne pas payer deux fois la même garantie");
				result.add(noDuplicateCoverEntry);
			}	
		}
		// Returns an empty list, not null, when the type is not TRAVEL or the formula matches
		// neither spelling; otherwise it holds three title/details maps in fixed order.
		return result;
	}

	/**
	 * Returns 100 when the product suits the card and 0 in every other case; a null insuranceType
	 * is let through rather than rejected.
	 */
	@Override
	public int checkProductToPurchase(Product productToPurchase, InsuranceType insuranceType, Product userCard, List actors) {

		if (userCard == null) {
			return 0;
		}
		if (userCard.getActiveInsurances().size() == 0) {
			return 0;
		}
		if ((insuranceType != null) && (!insuranceType.isEqualToInsuranceTypeEnum(InsuranceTypeEnum.TRAVEL))) {
			return 0;
		}
		boolean containFraisMedicaux = false;
		boolean containRapatriement = false;
		// Flags accumulate across all ASSISTANCE insurances, so the two covers may come from
		// different insurances. The break exits only the inner cover loop.
		for (Insurance ins : userCard.getActiveInsurancesOfTypeCode(InsuranceTypeEnum.ASSISTANCE)) {
			for (Cover cover : ins.getCovers()) {
				String coverTypeCode = cover.getType().getCode();
				if (coverTypeCode.equalsIgnoreCase("cover_frais_medicaux")) {
					containFraisMedicaux = true;
				}
				if (coverTypeCode.equalsIgnoreCase("cover_transport_rapatriement")) {
					containRapatriement = true;
				}
				if (containFraisMedicaux && containRapatriement) {
					break;
				}
			}
		}
		if (!containFraisMedicaux || !containRapatriement) {
			return 0;
		}

		if (userCard.getCardType() == null) {
			return 0;
		}

		String cardTypeNetwork = userCard.getCardType().getTypeName();
		String cardTypeTitle = userCard.getCardType().getTitle();

		if ("VISA".equalsIgnoreCase(cardTypeNetwork) || 
			"MASTERCARD".equalsIgnoreCase(cardTypeNetwork)) {	

			boolean isLastAIGClassicProductId = productToPurchase.getId().equals("8b099cdf-e0d2-46b6-b5e4-acc812cff5d8");	
			// Only the two-space spelling "Classic  +" matches here, and the product must also
			// carry the recognised Classic id. For example, a VISA card titled "Electron" scores
			// 100, while one titled "Gold" scores 0.
			if (productToPurchase.getFormula().equalsIgnoreCase("Classic  +") && isLastAIGClassicProductId){
				if ("VISA".equalsIgnoreCase(cardTypeNetwork)) {	
					return VisaClassic.contains(cardTypeTitle) ? 100 : 0;
				}
				if ("MASTERCARD".equalsIgnoreCase(cardTypeNetwork)) {	
					return MastercardClassic.contains(cardTypeTitle) ? 100 : 0;
				}
			}

			boolean isLastAIGPremiumProductId = productToPurchase.getId().equals("8064e932-f80d-4084-b8ff-eada16e0560c");	
			if (productToPurchase.getFormula().equalsIgnoreCase("Premium  +") && isLastAIGPremiumProductId){
				if ("VISA".equalsIgnoreCase(cardTypeNetwork)) {	
					return VisaPremium.contains(cardTypeTitle) ? 100 : 0;
				}
				if ("MASTERCARD".equalsIgnoreCase(cardTypeNetwork)) {	
					return MastercardPremium.contains(cardTypeTitle) ? 100 : 0;
				}
			}
		} 

		return 0;
	}

}
