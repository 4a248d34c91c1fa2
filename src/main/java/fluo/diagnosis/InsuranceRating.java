package fluo.diagnosis;

import fluo.domain.Cover;
import fluo.domain.CoverType;
import fluo.domain.Insurance;
import fluo.domain.InsuranceType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InsuranceRating {

	private static final Log LOG = LogFactory.getLog(InsuranceRating.class);

	/**
	 * Compute as percentage on 100 to have the rating of rated covers (main_cover included) of insurance.
	 * Each cover contributes its rating with offset.
	 */
	public static int computeRating(Insurance insurance, List<CoverType> mainCoverTypes, List<Cover> coversToExclude) {

		// collect covers to leave out of the rating
		final List<Cover> coversToExcludeFull = new ArrayList<Cover>();
		if (CollectionUtils.isNotEmpty(coversToExclude)) {
			coversToExcludeFull.addAll(coversToExclude);
		}
		final List<CoverType> mainCoverTypesToExclude = new ArrayList<CoverType>();
		final List<Cover> mainCoversToExclude = new ArrayList<Cover>();

		for (CoverType coverType : insurance.getType().getMainCoverTypes()) {
			if (!mainCoverTypes.contains(coverType)) {
				mainCoverTypesToExclude.add(coverType);
				final Cover mainCover = insurance.getCoverOfType(coverType);
				if (mainCover != null) {
					mainCoversToExclude.add(mainCover);
				}
			}
		}

		coversToExcludeFull.addAll(mainCoversToExclude);

		float insValue = 0;
		for (Cover cover : insurance.getCovers()) {
			if (!CollectionUtils.isEmpty(coversToExcludeFull)
					&& coversToExcludeFull.contains(cover)) {
				continue;
			}
			insValue += cover.getRatingWithOffset();
		}

		int totalValue = insurance.getType().getRatingTotal();

		// remove what's needed
		for (CoverType mainCoverTypeToExclude : mainCoverTypesToExclude) {

			boolean mainCoverFound = false;
			for (Cover mainCoverToExclude : mainCoversToExclude) {
				if (mainCoverToExclude.getType().equals(mainCoverTypeToExclude)) {
					mainCoverFound = true;
					totalValue -= mainCoverToExclude.getType().getRating();
					break;
				}
			}
			if (!mainCoverFound) {
				// since main_cover ratings are counted as sum in rating total and that main_cover is not in insurance, remove it from total
				totalValue -= mainCoverTypeToExclude.getRating();
			}
		}
		if (totalValue < 0) {
			totalValue = 0;
		}

		int result;
		if (totalValue != 0) {
			result = (int) ((insValue / totalValue) * 100);
		} else {
			// rating total not set or 0: use the raw value
			result = (int) insValue;
		}

		// The cap is also needed when the total is 0 and the raw sum is used as the result.
		if (result > 100) {
			result = 100;
		}

		if (LOG.isInfoEnabled()) {
			String ext = "";
			// Only the caller's exclusions are logged, not the dropped main covers.
			if (CollectionUtils.isNotEmpty(coversToExclude)) {
				ext = " coversExcluded:";
				for (Cover cover : coversToExclude) {
					ext += cover.getName() + ", ";
				}
			}
			LOG.info("compute rating for insuranceName='" + insurance.getName() + "' rating=" + result
					+ " (insValue=" + insValue
					+ " totalValue=" + totalValue + ")" + ext);
		}
		return result;
	}

	/**
	 * Compute the rating total of insuranceType
	 */
	public static void computeRating(InsuranceType insuranceType, List<CoverType> coverTypes) {

		int totalValue = 0;
		for (CoverType coverType : coverTypes) {
			totalValue += coverType.getRating();
		}
		insuranceType.setRatingTotal(totalValue);
		
		LOG.info("compute rating for insuranceTypeName='" + insuranceType.getName() + "' rating=" + insuranceType.getRatingTotal());

	}

}
