/*
 * Builds one database session that holds a DAO for each of 31 entity classes, all bound to a
 * single SQLiteDatabase. The constructor takes a prepared DaoConfig for each DAO class from the
 * caller's map and copies it. It gives each copy an identity scope of the requested type, builds
 * the DAO on that copy with this session as its owner, and registers the DAO under its entity
 * class. The order matters: a config must be copied and scoped before its DAO is built, and a DAO
 * must exist before it is registered. Getters then hand out the same DAO instances for the
 * session's lifetime, and three DAOs have no getter and are reached only through their entity
 * class.
 */
package fluo.android.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import fluo.domain.ActorInfo;
import fluo.domain.CardType;
import fluo.domain.Cover;
import fluo.domain.CoverCategory;
import fluo.domain.CoverExcludedComponentRelation;
import fluo.domain.CoverInsuredComponentRelation;
import fluo.domain.CoverType;
import fluo.domain.Criteria;
import fluo.domain.FaxInfo;
import fluo.domain.Insurance;
import fluo.domain.InsuranceExcludedComponentRelation;
import fluo.domain.InsuranceInsuredComponentRelation;
import fluo.domain.InsuranceType;
import fluo.domain.InsuranceTypeCoverTypeRelationship;
import fluo.domain.InsuredComponent;
import fluo.domain.InsuredComponentCoverTypesRelation;
import fluo.domain.InsuredComponentInsuranceType;
import fluo.domain.InsuredComponentParentChildRelationship;
import fluo.domain.Keyword;
import fluo.domain.LexiconInfo;
import fluo.domain.PhoneInfo;
import fluo.domain.Product;
import fluo.domain.ProductInsuranceRelationship;
import fluo.domain.Provider;
import fluo.domain.Recommendation;
import fluo.domain.RecommendationInsuranceTypesRelation;
import fluo.domain.ServiceInfo;
import fluo.domain.ServiceInfoSchedule;
import fluo.domain.ServiceInfoServiceInfoTypeRelation;
import fluo.domain.ServiceInfoType;
import fluo.domain.TutorialInfo;

import java.util.Map;

/**
 * Extends greenDAO's AbstractDaoSession, whose generic insert, load, update and delete calls look
 * up the DAO registered for an entity's class. The registerDao calls at the end of the constructor
 * are what make those calls work for these types.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs passed in, one per DAO. Each holds the identity scope
     * chosen for this session, so two sessions built from the same map do not share an entity
     * cache through them.
     */
    private final DaoConfig actorInfoDaoConfig;
    private final DaoConfig cardTypeDaoConfig;
    private final DaoConfig coverDaoConfig;
    private final DaoConfig coverCategoryDaoConfig;
    private final DaoConfig coverTypeDaoConfig;
    private final DaoConfig criteriaDaoConfig;
    private final DaoConfig faxInfoDaoConfig;
    private final DaoConfig insuranceDaoConfig;
    private final DaoConfig insuranceTypeDaoConfig;
    private final DaoConfig insuredComponentDaoConfig;
    private final DaoConfig keywordDaoConfig;
    private final DaoConfig lexiconInfoDaoConfig;
    private final DaoConfig productDaoConfig;
    private final DaoConfig providerDaoConfig;
    private final DaoConfig recommendationDaoConfig;
    private final DaoConfig tutorialInfoDaoConfig;
    private final DaoConfig phoneInfoDaoConfig;
    private final DaoConfig serviceInfoDaoConfig;
    private final DaoConfig serviceInfoTypeDaoConfig;
    private final DaoConfig serviceInfoScheduleDaoConfig;
    private final DaoConfig coverInsuredComponentRelationDaoConfig;
    private final DaoConfig coverExcludedComponentRelationDaoConfig;
    private final DaoConfig recommendationInsuranceTypesRelationDaoConfig;
    private final DaoConfig insuranceInsuredComponentRelationDaoConfig;
    private final DaoConfig insuranceExcludedComponentRelationDaoConfig;
    private final DaoConfig insuranceTypeCoverTypeRelationshipDaoConfig;
    private final DaoConfig insuredComponentCoverTypesRelationDaoConfig;
    private final DaoConfig insuredComponentInsuranceTypeDaoConfig;
    private final DaoConfig insuredComponentParentChildRelationshipDaoConfig;
    private final DaoConfig productInsuranceRelationshipDaoConfig;
    private final DaoConfig serviceInfoServiceInfoTypeRelationDaoConfig;

    /**
     * The DAOs, each built on the matching config field above and owned by this session. Being
     * final, they are set once in the constructor and never replaced.
     */
    private final ActorInfoDao actorInfoDao;
    private final CardTypeDao cardTypeDao;
    private final CoverDao coverDao;
    private final CoverCategoryDao coverCategoryDao;
    private final CoverTypeDao coverTypeDao;
    private final CriteriaDao criteriaDao;
    private final FaxInfoDao faxInfoDao;
    private final InsuranceDao insuranceDao;
    private final InsuranceTypeDao insuranceTypeDao;
    private final InsuredComponentDao insuredComponentDao;
    private final KeywordDao keywordDao;
    private final LexiconInfoDao lexiconInfoDao;
    private final ProductDao productDao;
    private final ProviderDao providerDao;
    private final RecommendationDao recommendationDao;
    private final TutorialInfoDao tutorialInfoDao;
    private final PhoneInfoDao phoneInfoDao;
    private final ServiceInfoDao serviceInfoDao;
    private final ServiceInfoTypeDao serviceInfoTypeDao;
    private final ServiceInfoScheduleDao serviceInfoScheduleDao;
    private final CoverInsuredComponentRelationDao coverInsuredComponentRelationDao;
    private final CoverExcludedComponentRelationDao coverExcludedComponentRelationDao;
    private final RecommendationInsuranceTypesRelationDao recommendationInsuranceTypesRelationDao;
    private final InsuranceInsuredComponentRelationDao insuranceInsuredComponentRelationDao;
    private final InsuranceExcludedComponentRelationDao insuranceExcludedComponentRelationDao;
    private final InsuranceTypeCoverTypeRelationshipDao insuranceTypeCoverTypeRelationshipDao;
    private final InsuredComponentCoverTypesRelationDao insuredComponentCoverTypesRelationDao;
    private final InsuredComponentInsuranceTypeDao insuredComponentInsuranceTypeDao;
    private final InsuredComponentParentChildRelationshipDao insuredComponentParentChildRelationshipDao;
    private final ProductInsuranceRelationshipDao productInsuranceRelationshipDao;
    private final ServiceInfoServiceInfoTypeRelationDao serviceInfoServiceInfoTypeRelationDao;

    /**
     * db is the open database that every DAO in this session works on, and type selects one
     * identity scope kind for all 31 DAOs alike. daoConfigMap must hold an entry for every DAO
     * class fetched below; if one is missing, get returns null and the clone call throws
     * NullPointerException, so no session is built.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // AbstractDaoSession keeps this database for session-level work, such as running a
        // Runnable inside one transaction with runInTx.
        super(db);

        // Cloning leaves the caller's map entry unchanged, so the same map can seed further
        // sessions, and initIdentityScope then attaches the scope to the copy alone. With a
        // session scope, loading the same key twice through one DAO yields the same object; with
        // no scope, each load builds a new one.
        actorInfoDaoConfig = daoConfigMap.get(ActorInfoDao.class).clone();
        actorInfoDaoConfig.initIdentityScope(type);

        cardTypeDaoConfig = daoConfigMap.get(CardTypeDao.class).clone();
        cardTypeDaoConfig.initIdentityScope(type);

        coverDaoConfig = daoConfigMap.get(CoverDao.class).clone();
        coverDaoConfig.initIdentityScope(type);

        coverCategoryDaoConfig = daoConfigMap.get(CoverCategoryDao.class).clone();
        coverCategoryDaoConfig.initIdentityScope(type);

        coverTypeDaoConfig = daoConfigMap.get(CoverTypeDao.class).clone();
        coverTypeDaoConfig.initIdentityScope(type);

        criteriaDaoConfig = daoConfigMap.get(CriteriaDao.class).clone();
        criteriaDaoConfig.initIdentityScope(type);

        faxInfoDaoConfig = daoConfigMap.get(FaxInfoDao.class).clone();
        faxInfoDaoConfig.initIdentityScope(type);

        insuranceDaoConfig = daoConfigMap.get(InsuranceDao.class).clone();
        insuranceDaoConfig.initIdentityScope(type);

        insuranceTypeDaoConfig = daoConfigMap.get(InsuranceTypeDao.class).clone();
        insuranceTypeDaoConfig.initIdentityScope(type);

        insuredComponentDaoConfig = daoConfigMap.get(InsuredComponentDao.class).clone();
        insuredComponentDaoConfig.initIdentityScope(type);

        keywordDaoConfig = daoConfigMap.get(KeywordDao.class).clone();
        keywordDaoConfig.initIdentityScope(type);

        lexiconInfoDaoConfig = daoConfigMap.get(LexiconInfoDao.class).clone();
        lexiconInfoDaoConfig.initIdentityScope(type);

        productDaoConfig = daoConfigMap.get(ProductDao.class).clone();
        productDaoConfig.initIdentityScope(type);

        providerDaoConfig = daoConfigMap.get(ProviderDao.class).clone();
        providerDaoConfig.initIdentityScope(type);

        recommendationDaoConfig = daoConfigMap.get(RecommendationDao.class).clone();
        recommendationDaoConfig.initIdentityScope(type);

        tutorialInfoDaoConfig = daoConfigMap.get(TutorialInfoDao.class).clone();
        tutorialInfoDaoConfig.initIdentityScope(type);

        phoneInfoDaoConfig = daoConfigMap.get(PhoneInfoDao.class).clone();
        phoneInfoDaoConfig.initIdentityScope(type);

        serviceInfoDaoConfig = daoConfigMap.get(ServiceInfoDao.class).clone();
        serviceInfoDaoConfig.initIdentityScope(type);

        serviceInfoTypeDaoConfig = daoConfigMap.get(ServiceInfoTypeDao.class).clone();
        serviceInfoTypeDaoConfig.initIdentityScope(type);

        serviceInfoScheduleDaoConfig = daoConfigMap.get(ServiceInfoScheduleDao.class).clone();
        serviceInfoScheduleDaoConfig.initIdentityScope(type);

        // The relation tables follow the same clone-then-scope pattern as the entity tables. The
        // order of these blocks has no effect, since no config here reads another.
        coverInsuredComponentRelationDaoConfig = daoConfigMap.get(CoverInsuredComponentRelationDao.class).clone();
        coverInsuredComponentRelationDaoConfig.initIdentityScope(type);

        coverExcludedComponentRelationDaoConfig = daoConfigMap.get(CoverExcludedComponentRelationDao.class).clone();
        coverExcludedComponentRelationDaoConfig.initIdentityScope(type);

        recommendationInsuranceTypesRelationDaoConfig = daoConfigMap.get(RecommendationInsuranceTypesRelationDao.class).clone();
        recommendationInsuranceTypesRelationDaoConfig.initIdentityScope(type);

        insuranceInsuredComponentRelationDaoConfig = daoConfigMap.get(InsuranceInsuredComponentRelationDao.class).clone();
        insuranceInsuredComponentRelationDaoConfig.initIdentityScope(type);

        insuranceExcludedComponentRelationDaoConfig = daoConfigMap.get(InsuranceExcludedComponentRelationDao.class).clone();
        insuranceExcludedComponentRelationDaoConfig.initIdentityScope(type);

        insuranceTypeCoverTypeRelationshipDaoConfig = daoConfigMap.get(InsuranceTypeCoverTypeRelationshipDao.class).clone();
        insuranceTypeCoverTypeRelationshipDaoConfig.initIdentityScope(type);

        insuredComponentCoverTypesRelationDaoConfig = daoConfigMap.get(InsuredComponentCoverTypesRelationDao.class).clone();
        insuredComponentCoverTypesRelationDaoConfig.initIdentityScope(type);

        insuredComponentInsuranceTypeDaoConfig = daoConfigMap.get(InsuredComponentInsuranceTypeDao.class).clone();
        insuredComponentInsuranceTypeDaoConfig.initIdentityScope(type);

        insuredComponentParentChildRelationshipDaoConfig = daoConfigMap.get(InsuredComponentParentChildRelationshipDao.class).clone();
        insuredComponentParentChildRelationshipDaoConfig.initIdentityScope(type);

        productInsuranceRelationshipDaoConfig = daoConfigMap.get(ProductInsuranceRelationshipDao.class).clone();
        productInsuranceRelationshipDaoConfig.initIdentityScope(type);

        serviceInfoServiceInfoTypeRelationDaoConfig = daoConfigMap.get(ServiceInfoServiceInfoTypeRelationDao.class).clone();
        serviceInfoServiceInfoTypeRelationDaoConfig.initIdentityScope(type);

        // DAO construction starts only after every config is scoped, because each DAO takes its
        // config when it is built. FaxInfoDao, for example, passes it straight to AbstractDao,
        // which reads the identity scope from the config at that point. Passing this lets each DAO
        // reach its owning session.
        actorInfoDao = new ActorInfoDao(actorInfoDaoConfig, this);
        cardTypeDao = new CardTypeDao(cardTypeDaoConfig, this);
        coverDao = new CoverDao(coverDaoConfig, this);
        coverCategoryDao = new CoverCategoryDao(coverCategoryDaoConfig, this);
        coverTypeDao = new CoverTypeDao(coverTypeDaoConfig, this);
        criteriaDao = new CriteriaDao(criteriaDaoConfig, this);
        faxInfoDao = new FaxInfoDao(faxInfoDaoConfig, this);
        insuranceDao = new InsuranceDao(insuranceDaoConfig, this);
        insuranceTypeDao = new InsuranceTypeDao(insuranceTypeDaoConfig, this);
        insuredComponentDao = new InsuredComponentDao(insuredComponentDaoConfig, this);
        keywordDao = new KeywordDao(keywordDaoConfig, this);
        lexiconInfoDao = new LexiconInfoDao(lexiconInfoDaoConfig, this);
        productDao = new ProductDao(productDaoConfig, this);
        providerDao = new ProviderDao(providerDaoConfig, this);
        recommendationDao = new RecommendationDao(recommendationDaoConfig, this);
        tutorialInfoDao = new TutorialInfoDao(tutorialInfoDaoConfig, this);
        phoneInfoDao = new PhoneInfoDao(phoneInfoDaoConfig, this);
        serviceInfoDao = new ServiceInfoDao(serviceInfoDaoConfig, this);
        serviceInfoTypeDao = new ServiceInfoTypeDao(serviceInfoTypeDaoConfig, this);
        serviceInfoScheduleDao = new ServiceInfoScheduleDao(serviceInfoScheduleDaoConfig, this);
        coverInsuredComponentRelationDao = new CoverInsuredComponentRelationDao(coverInsuredComponentRelationDaoConfig, this);
        coverExcludedComponentRelationDao = new CoverExcludedComponentRelationDao(coverExcludedComponentRelationDaoConfig, this);
        recommendationInsuranceTypesRelationDao = new RecommendationInsuranceTypesRelationDao(recommendationInsuranceTypesRelationDaoConfig, this);
        insuranceInsuredComponentRelationDao = new InsuranceInsuredComponentRelationDao(insuranceInsuredComponentRelationDaoConfig, this);
        insuranceExcludedComponentRelationDao = new InsuranceExcludedComponentRelationDao(insuranceExcludedComponentRelationDaoConfig, this);
        insuranceTypeCoverTypeRelationshipDao = new InsuranceTypeCoverTypeRelationshipDao(insuranceTypeCoverTypeRelationshipDaoConfig, this);
        insuredComponentCoverTypesRelationDao = new InsuredComponentCoverTypesRelationDao(insuredComponentCoverTypesRelationDaoConfig, this);
        insuredComponentInsuranceTypeDao = new InsuredComponentInsuranceTypeDao(insuredComponentInsuranceTypeDaoConfig, this);
        insuredComponentParentChildRelationshipDao = new InsuredComponentParentChildRelationshipDao(insuredComponentParentChildRelationshipDaoConfig, this);
        productInsuranceRelationshipDao = new ProductInsuranceRelationshipDao(productInsuranceRelationshipDaoConfig, this);
        serviceInfoServiceInfoTypeRelationDao = new ServiceInfoServiceInfoTypeRelationDao(serviceInfoServiceInfoTypeRelationDaoConfig, this);

        // Registration maps each entity class to its DAO inside the session, so generic session
        // calls such as insert(entity) or load(Class, key) find the right DAO. ActorInfo,
        // CoverCategory and LexiconInfo have no getter below and are reached only through this
        // mapping.
        registerDao(ActorInfo.class, actorInfoDao);
        registerDao(CardType.class, cardTypeDao);
        registerDao(Cover.class, coverDao);
        registerDao(CoverCategory.class, coverCategoryDao);
        registerDao(CoverType.class, coverTypeDao);
        registerDao(Criteria.class, criteriaDao);
        registerDao(FaxInfo.class, faxInfoDao);
        registerDao(Insurance.class, insuranceDao);
        registerDao(InsuranceType.class, insuranceTypeDao);
        registerDao(InsuredComponent.class, insuredComponentDao);
        registerDao(Keyword.class, keywordDao);
        registerDao(LexiconInfo.class, lexiconInfoDao);
        registerDao(Product.class, productDao);
        registerDao(Provider.class, providerDao);
        registerDao(Recommendation.class, recommendationDao);
        registerDao(TutorialInfo.class, tutorialInfoDao);
        registerDao(PhoneInfo.class, phoneInfoDao);
        registerDao(ServiceInfo.class, serviceInfoDao);
        registerDao(ServiceInfoType.class, serviceInfoTypeDao);
        registerDao(ServiceInfoSchedule.class, serviceInfoScheduleDao);
        registerDao(CoverInsuredComponentRelation.class, coverInsuredComponentRelationDao);
        registerDao(CoverExcludedComponentRelation.class, coverExcludedComponentRelationDao);
        registerDao(RecommendationInsuranceTypesRelation.class, recommendationInsuranceTypesRelationDao);
        registerDao(InsuranceInsuredComponentRelation.class, insuranceInsuredComponentRelationDao);
        registerDao(InsuranceExcludedComponentRelation.class, insuranceExcludedComponentRelationDao);
        registerDao(InsuranceTypeCoverTypeRelationship.class, insuranceTypeCoverTypeRelationshipDao);
        registerDao(InsuredComponentCoverTypesRelation.class, insuredComponentCoverTypesRelationDao);
        registerDao(InsuredComponentInsuranceType.class, insuredComponentInsuranceTypeDao);
        registerDao(InsuredComponentParentChildRelationship.class, insuredComponentParentChildRelationshipDao);
        registerDao(ProductInsuranceRelationship.class, productInsuranceRelationshipDao);
        // Registration comes after every DAO is built, so nothing can be looked up by class before
        // its DAO is complete.
        registerDao(ServiceInfoServiceInfoTypeRelation.class, serviceInfoServiceInfoTypeRelationDao);
    }
    
    /**
     * Every getter returns the instance built in the constructor. Repeated calls therefore share
     * one DAO and, under a session scope, one entity cache, and none of them returns null once
     * construction has finished.
     */
    public CardTypeDao getCardTypeDao() {
        return cardTypeDao;
    }

    public CoverDao getCoverDao() {
        return coverDao;
    }

    public CoverTypeDao getCoverTypeDao() {
        return coverTypeDao;
    }

    public CriteriaDao getCriteriaDao() {
        return criteriaDao;
    }

    /**
     * The returned DAO only reads. Its bindValues, getKey and three-argument readEntity throw
     * UnsupportedOperationException, so inserting, updating, deleting by entity or refreshing a
     * FaxInfo through it or through the session fails, while loads by key and queries return rows.
     * Its _queryServiceInfo_FaxInfos builds its filtered query once per DAO under a lock and then
     * takes a per-thread copy, so concurrent callers each bind their own service info id.
     */
    public FaxInfoDao getFaxInfoDao() {
        return faxInfoDao;
    }

    public InsuranceDao getInsuranceDao() {
        return insuranceDao;
    }

    public InsuranceTypeDao getInsuranceTypeDao() {
        return insuranceTypeDao;
    }

    public InsuredComponentDao getInsuredComponentDao() {
        return insuredComponentDao;
    }

    public KeywordDao getKeywordDao() {
        return keywordDao;
    }

    public ProductDao getProductDao() {
        return productDao;
    }

    public ProviderDao getProviderDao() {
        return providerDao;
    }

    public RecommendationDao getRecommendationDao() {
        return recommendationDao;
    }

    public TutorialInfoDao getTutorialInfoDao() {
        return tutorialInfoDao;
    }

    public PhoneInfoDao getPhoneInfoDao() {
        return phoneInfoDao;
    }

    /**
     * FaxInfo rows point to a service info through their ZSERVICEINFO column. For example,
     * FaxInfoDao._queryServiceInfo_FaxInfos(5) lists the FaxInfo rows whose ZSERVICEINFO is 5, or
     * an empty list when none match.
     */
    public ServiceInfoDao getServiceInfoDao() {
        return serviceInfoDao;
    }

    public ServiceInfoTypeDao getServiceInfoTypeDao() {
        return serviceInfoTypeDao;
    }

    public ServiceInfoScheduleDao getServiceInfoScheduleDao() {
        return serviceInfoScheduleDao;
    }

    /**
     * The getters from here to the end return the DAOs built on the relation configs. Like the
     * others, they share this session's database and identity scope type.
     */
    public CoverInsuredComponentRelationDao getCoverInsuredComponentRelationDao() {
        return coverInsuredComponentRelationDao;
    }

    public CoverExcludedComponentRelationDao getCoverExcludedComponentRelationDao() {
        return coverExcludedComponentRelationDao;
    }

    public RecommendationInsuranceTypesRelationDao getRecommendationInsuranceTypesRelationDao() {
        return recommendationInsuranceTypesRelationDao;
    }

    public InsuranceInsuredComponentRelationDao getInsuranceInsuredComponentRelationDao() {
        return insuranceInsuredComponentRelationDao;
    }

    public InsuranceExcludedComponentRelationDao getInsuranceExcludedComponentRelationDao() {
        return insuranceExcludedComponentRelationDao;
    }

    public InsuranceTypeCoverTypeRelationshipDao getInsuranceTypeCoverTypeRelationshipDao() {
        return insuranceTypeCoverTypeRelationshipDao;
    }

    public InsuredComponentCoverTypesRelationDao getInsuredComponentCoverTypesRelationDao() {
        return insuredComponentCoverTypesRelationDao;
    }

    public InsuredComponentInsuranceTypeDao getInsuredComponentInsuranceTypeDao() {
        return insuredComponentInsuranceTypeDao;
    }

    public InsuredComponentParentChildRelationshipDao getInsuredComponentParentChildRelationshipDao() {
        return insuredComponentParentChildRelationshipDao;
    }

    public ProductInsuranceRelationshipDao getProductInsuranceRelationshipDao() {
        return productInsuranceRelationshipDao;
    }

    /**
     * As with the entity getters, the DAO returned here runs on the same database as the rest, so
     * work done through several DAOs of this session can be grouped into one runInTx transaction.
     */
    public ServiceInfoServiceInfoTypeRelationDao getServiceInfoServiceInfoTypeRelationDao() {
        return serviceInfoServiceInfoTypeRelationDao;
    }

}
