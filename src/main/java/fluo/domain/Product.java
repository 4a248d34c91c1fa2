/*
 * Persisted product offered by a provider and possibly linked to a card type, with lazy relation
 * loading through an attached DaoSession. Insurances are reached indirectly:
 * getInsuranceCollection loads ProductInsuranceRelationship rows by pk, and getInsurances turns
 * them into a set of Insurance. Every filtering method (active, by type, by type code, common,
 * ordered) starts from that set and filters by isActiveToday and the insurance's type. Display
 * helpers choose between the product's own code, label and formula and its card type's values when
 * the product type is CARD. __setDaoSession must run before any relation getter.
 */
package fluo.domain;

import android.text.TextUtils;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.CardTypeDao;
import fluo.android.dao.DaoSession;
import fluo.android.dao.ProductDao;
import fluo.android.dao.ProductInsuranceRelationshipDao;
import fluo.android.dao.ProviderDao;
import fluo.android.dao.RecommendationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Product {

    private long pk;
    private String id;
    private String name;

    private String label;
    private String formula;
    private String diagnosisBuilderId;

    private String code;
    private int version;

    private boolean sell;
    private boolean compare;

    private boolean propertyDebitCredit;

    private String description;
    private String typeStr;

    private long providerId;
    /**
     * Nullable, so a product may have no card type, while providerId is a primitive and always has
     * a value.
     */
    private Long cardTypeId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProductDao myDao;

    private Provider provider;
    private Long provider__resolvedKey;

    private CardType cardType;
    private Long cardType__resolvedKey;

    /**
     * Loaded once from RecommendationDao by pk and then kept, so later database changes are not
     * seen by this instance.
     */
    private List<Recommendation> recommendationsList;


    /**
     * Holds relationship rows, not Insurance objects; getInsurances unwraps them.
     */
    private List<ProductInsuranceRelationship> insuranceCollection;

    public Product() {
    }

    public Product(long pk, String id, String name, String label, String formula, String diagnosisBuilderId, String code, int version, boolean sell, boolean compare, boolean propertyDebitCredit, String description, String typeStr, long providerId, Long cardTypeId) {
        this.pk = pk;
        this.id = id;
        this.name = name;
        this.label = label;
        this.formula = formula;
        this.diagnosisBuilderId = diagnosisBuilderId;
        this.code = code;
        this.version = version;
        this.sell = sell;
        this.compare = compare;
        this.propertyDebitCredit = propertyDebitCredit;
        this.description = description;
        this.typeStr = typeStr;
        this.providerId = providerId;
        this.cardTypeId = cardTypeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProductDao() : null;
    }

    public long getPk() {
        return pk;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getFormula() {
        return formula;
    }


    public String getDiagnosisBuilderId() {
        return diagnosisBuilderId;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getTypeStr() {
        return typeStr;
    }

    /** To-one relationship, resolved on first access. */
    public Provider getProvider() {
        long __key = providerId;
        if (provider__resolvedKey == null || !provider__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProviderDao targetDao = daoSession.getProviderDao();
            Provider providerNew = targetDao.load(__key);
            synchronized (this) {
                provider = providerNew;
            	provider__resolvedKey = __key;
            }
        }
        return provider;
    }

    /** To-one relationship, resolved on first access. */
    public CardType getCardType() {
        // Boxed key: when cardTypeId is null, __key is null and cardType__resolvedKey stays null
        // after the load, so every call goes back to the DAO.
        Long __key = cardTypeId;
        if (cardType__resolvedKey == null || !cardType__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CardTypeDao targetDao = daoSession.getCardTypeDao();
            CardType cardTypeNew = targetDao.load(__key);
            synchronized (this) {
                cardType = cardTypeNew;
            	cardType__resolvedKey = __key;
            }
        }
        return cardType;
    }

    /** List-property to-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Recommendation> getRecommendationsList() {
        if (recommendationsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecommendationDao targetDao = daoSession.getRecommendationDao();
            // The query runs outside the lock; the re-check inside keeps whichever list was stored
            // first if two threads load at once.
            List<Recommendation> recommendationsListNew = targetDao._queryProduct_RecommendationsList(pk);
            synchronized (this) {
                if(recommendationsList == null) {
                    recommendationsList = recommendationsListNew;
                }
            }
        }
        return recommendationsList;
    }

    /** List-property to-many relationship, resolved on first access. Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ProductInsuranceRelationship> getInsuranceCollection() {
        if (insuranceCollection == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ProductInsuranceRelationshipDao targetDao = daoSession.getProductInsuranceRelationshipDao();
            List<ProductInsuranceRelationship> insuranceCollectionNew = targetDao._queryProduct_InsuranceCollection(pk);
            synchronized (this) {
                if(insuranceCollection == null) {
                    insuranceCollection = insuranceCollectionNew;
                }
            }
        }
        return insuranceCollection;
    }

    /**
     * Matches by comparing InsuranceType ids with equals, so each insurance's type id must be
     * non-null. Results come in the HashSet's iteration order.
     */
    public List<Insurance> getActiveInsurancesOfType(InsuranceType insuranceType) {
        List<Insurance> result = new ArrayList<Insurance>();
        for (Insurance insurance : getInsurances()) {
            if (insurance.getType().getId().equals(insuranceType.getId()) && insurance.isActiveToday()) {
                result.add(insurance);
            }
        }
        return result;
    }

    /**
     * Same filter as getActiveInsurancesOfType, but the type match is delegated to
     * InsuranceType.isEqualToInsuranceTypeEnum.
     */
    public List<Insurance> getActiveInsurancesOfTypeCode(InsuranceTypeEnum insuranceTypeEnum) {
        List<Insurance> result = new ArrayList<Insurance>();
        for (Insurance insurance : getInsurances()) {
            if (insurance.getType().isEqualToInsuranceTypeEnum(insuranceTypeEnum) && insurance.isActiveToday()) {
                result.add(insurance);
            }
        }
        return result;
    }

    public List<Insurance> getActiveInsurances() {
        List<Insurance> result = new ArrayList<Insurance>();
        for (Insurance insurance : getInsurances()) {
            if (insurance.isActiveToday()) {
                result.add(insurance);
            }
        }
        return result;
    }

    /**
     * Active insurances whose type is flagged common, independent of any requested type.
     */
    public List<Insurance> getActiveCommonInsurances() {
        List<Insurance> result = new ArrayList<Insurance>();
        for (Insurance insurance : getInsurances()) {
            if (insurance.getType().isCommon() && insurance.isActiveToday()) {
                result.add(insurance);
            }
        }
        return result;
    }

    public String getProductCode() {
        // For a CARD product, an empty or null code falls back to the card type's code; a CONTRACT
        // product always returns its own code. For example, CARD with code "" gives
        // getCardType().getCode(). getType() is dereferenced here, so typeStr must be set.
        return getType().equals(ProductTypeEnum.CARD) ? TextUtils.isEmpty(getCode()) ? getCardType().getCode() : getCode() : getCode();
    }

    private String getProductLabel() {
        // A non-empty label wins for every type; otherwise CARD products use the card type's name
        // and all others use name.
        return !TextUtils.isEmpty(getLabel()) ? getLabel() : getType().equals(ProductTypeEnum.CARD) ? getCardType().getName() : getName();
    }

    public String getProductExtension() {
        // For CARD, a non-empty formula wins and the card type's subtitle is the fallback. Other
        // types return formula as is, possibly null or empty.
        return getType().equals(ProductTypeEnum.CARD) ? !TextUtils.isEmpty(getFormula()) ? getFormula() : getCardType().getSubTitle() : getFormula();
    }

    public String getProductLabelAndExtension() {
        String extension = getProductExtension();
        // Joins label and extension with one space only when the extension is non-empty. For
        // example, label "Gold" with extension "Plus" gives "Gold Plus", while an extension of ""
        // gives "Gold".
        return !TextUtils.isEmpty(extension) ? getProductLabel() + " " + extension : getProductLabel();
    }

    public Set<Insurance> getInsurances(){
        // A HashSet, so relationship rows that yield equal Insurance objects (per Insurance.equals
        // and hashCode) count once, and the order is undefined.
        Set<Insurance> result = new HashSet<Insurance>();
        for (ProductInsuranceRelationship productInsuranceRelationship : getInsuranceCollection()) {
            result.add(productInsuranceRelationship.getInsurance());
        }
        return result;
    }

    public List<Insurance> getInsurancesOrdered(){
        List<Insurance> insurancesSorted = new ArrayList<Insurance>();
        insurancesSorted.addAll(getInsurances());
        // Sorts ascending by the type's order value. Collections.sort is stable, but ties keep the
        // HashSet's arbitrary iteration order.
        Collections.sort(insurancesSorted, new Comparator<Insurance>() {
            @Override
            public int compare(Insurance o1, Insurance o2) {
                return o1.getType().getOrder() - o2.getType().getOrder();
            }
        });
        return insurancesSorted;
    }

    public List<Insurance> getAllInsurances(InsuranceType insuranceType) {
        List<Insurance> result = new ArrayList<Insurance>();
        List<Insurance> activeInsurances = getActiveInsurancesOfType(insuranceType);
        result.addAll(activeInsurances);
        // Common insurances are appended after the type-specific ones, skipping any already
        // present; contains relies on Insurance.equals.
        if (insuranceType.isIncludeCommon()) {
            for (Insurance insurance : getInsurances()) {
                if (!activeInsurances.contains(insurance) && insurance.getType().isCommon() && insurance.isActiveToday()) {
                    result.add(insurance);
                }
            }
        }
        return result;
    }

    public ProductTypeEnum getType() {
        // valueOf needs the exact constant name, such as "CARD"; the lowercase label "card" would
        // throw IllegalArgumentException. A null typeStr yields null.
        return getTypeStr() != null ? ProductTypeEnum.valueOf(getTypeStr()) : null;
    }

    public boolean providesStaticCoverageForInsuranceType(InsuranceType insuranceType) {
        // Any active insurance of exactly this type returns true at once.
        if (getActiveInsurancesOfType(insuranceType).size() > 0) {
            return true;
        }
        if (insuranceType.isIncludeCommon()) {
            // Otherwise, for types that include common insurances, returns true as soon as an
            // active common insurance has a cover of one of the type's main cover types
            // (getCoverOfType is non-null).
            for (Insurance ins : getActiveCommonInsurances()) {
                for (CoverType coverType : insuranceType.getMainCoverTypes()) {
                    if (ins.getCoverOfType(coverType) != null) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public Set<Recommendation> getRecommendations() {
        // Recommendation defines no equals or hashCode, so the copy drops only repeated references
        // to the same object.
        return new HashSet<Recommendation>(getRecommendationsList());
    }

}
