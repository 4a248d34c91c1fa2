package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.CoverDao;
import fluo.android.dao.CoverExcludedComponentRelationDao;
import fluo.android.dao.CoverInsuredComponentRelationDao;
import fluo.android.dao.CoverTypeDao;
import fluo.android.dao.CriteriaDao;
import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuranceDao;
import fluo.android.dao.RecommendationDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * @generated
 */
public class Cover {

        /** @generated */
    private long pk;

        /** @generated */
    private String id;

        /** @generated */
    private String name;

        /** @generated */
    private String description;

        /** @generated */
    private int offset;

        /** @generated */
    private String offsetMessage;

        /** @generated */
    private long insuranceId;

        /** @generated */
    private long coverTypeId;

        /** @generated */
    private transient DaoSession daoSession;

        /** @generated */
    private transient CoverDao myDao;

        /** @generated */
        private Insurance insurance;

        /** @generated */
        private Long insurance__resolvedKey;

        /** @generated */
        private CoverType type;

        /** @generated */
        private Long type__resolvedKey;

        /** @generated */
        private List<CoverInsuredComponentRelation> insuredComponents;

        /** @generated */
        private List<CoverExcludedComponentRelation> excludedComponents;

        /** @generated */
        private List<Criteria> criteriasList;

        /** @generated */
        private List<Recommendation> recommendationsList;

    /** @generated */
    public Cover() {
    }

    /** @generated */
    public Cover(long pk, String id, String name, String description, int offset, String offsetMessage, long insuranceId, long coverTypeId) {
        this.pk = pk;
        this.id = id;
        this.name = name;
        this.description = description;
        this.offset = offset;
        this.offsetMessage = offsetMessage;
        this.insuranceId = insuranceId;
        this.coverTypeId = coverTypeId;
    }

    /** @generated */
        public void __setDaoSession(DaoSession daoSession) {
            this.daoSession = daoSession;
            myDao = daoSession != null ? daoSession.getCoverDao() : null;
        }

        /** @generated */
        public String getId() {
            return id;
        }

        /** @generated */
        public String getName() {
            return name;
        }

        /** @generated */
        public String getDescription() {
            return description;
        }

        /** @generated */
        public int getOffset() {
            return offset;
        }

        /** @generated */
        public String getOffsetMessage() {
            return offsetMessage;
        }

        /** @generated */
        public Insurance getInsurance() {
            long __key = this.insuranceId;
            if (insurance__resolvedKey == null || !insurance__resolvedKey.equals(__key)) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                InsuranceDao targetDao = daoSession.getInsuranceDao();
                Insurance insuranceNew = targetDao.load(__key);
                synchronized (this) {
                    insurance = insuranceNew;
            	insurance__resolvedKey = __key;
                }
            }
            return insurance;
        }

        /** @generated */
        public CoverType getType() {
            long __key = this.coverTypeId;
            if (type__resolvedKey == null || !type__resolvedKey.equals(__key)) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                CoverTypeDao targetDao = daoSession.getCoverTypeDao();
                CoverType typeNew = targetDao.load(__key);
                synchronized (this) {
                    type = typeNew;
            	type__resolvedKey = __key;
                }
            }
            return type;
        }

        /** @generated */
        public List<CoverInsuredComponentRelation> getInsuredComponents() {
            if (insuredComponents == null) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                CoverInsuredComponentRelationDao targetDao = daoSession.getCoverInsuredComponentRelationDao();
                List<CoverInsuredComponentRelation> insuredComponentsNew = targetDao._queryCover_InsuredComponents(pk);
                synchronized (this) {
                    if(insuredComponents == null) {
                        insuredComponents = insuredComponentsNew;
                    }
                }
            }
            return insuredComponents;
        }

        /** @generated */
        public List<CoverExcludedComponentRelation> getExcludedComponents() {
            if (excludedComponents == null) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                CoverExcludedComponentRelationDao targetDao = daoSession.getCoverExcludedComponentRelationDao();
                List<CoverExcludedComponentRelation> excludedComponentsNew = targetDao._queryCover_ExcludedComponents(pk);
                synchronized (this) {
                    if(excludedComponents == null) {
                        excludedComponents = excludedComponentsNew;
                    }
                }
            }
            return excludedComponents;
        }

        /** @generated */
        public List<Criteria> getCriteriasList() {
            if (criteriasList == null) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                CriteriaDao targetDao = daoSession.getCriteriaDao();
                List<Criteria> criteriasListNew = targetDao._queryCover_CriteriasList(pk);
                synchronized (this) {
                    if(criteriasList == null) {
                        criteriasList = criteriasListNew;
                    }
                }
            }
            return criteriasList;
        }

        /** @generated */
        public List<Recommendation> getRecommendationsList() {
            if (recommendationsList == null) {
                if (daoSession == null) {
                    throw new DaoException("Entity is detached from DAO context");
                }
                RecommendationDao targetDao = daoSession.getRecommendationDao();
                List<Recommendation> recommendationsListNew = targetDao._queryCover_RecommendationsList(pk);
                synchronized (this) {
                    if(recommendationsList == null) {
                        recommendationsList = recommendationsListNew;
                    }
                }
            }
            return recommendationsList;
        }

    private Set<InsuredItem> insuredItems = new HashSet<InsuredItem>();
    private Set<InsuredPerson> insuredPersons = new HashSet<InsuredPerson>();
    private Set<InsuredActivity> insuredActivities = new HashSet<InsuredActivity>();
    private Set<InsuredLocation> insuredLocations = new HashSet<InsuredLocation>();
    private Set<InsuredCause> insuredCauses = new HashSet<InsuredCause>();
    private Set<InsuredItem> insuredItemsExcluded = new HashSet<InsuredItem>();
    private Set<InsuredPerson> insuredPersonsExcluded = new HashSet<InsuredPerson>();
    private Set<InsuredActivity> insuredActivitiesExcluded = new HashSet<InsuredActivity>();
    private Set<InsuredLocation> insuredLocationsExcluded = new HashSet<InsuredLocation>();
    private Set<InsuredCause> insuredCausesExcluded = new HashSet<InsuredCause>();

    private boolean insuredComponentParsed = false;

    /**
     * @see InsuredComponent
     * 
     * @return A {@link Set} of {@link InsuredItem}
     */
    public Set<InsuredItem> getInsuredItems() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredItems;
    }

    public Set<InsuredItem> getInsuredItemsOrdered() {
        return getSortedInsuredComponents(getInsuredItems());
    }
    
    private <T extends InsuredComponent> Set<T> getSortedInsuredComponents(Set<T> insuredComponents) {
        Set<T> result = new TreeSet<T>(new InsuredComponentComparator());
        result.addAll(insuredComponents);
        return result;
    }

    public Set<InsuredActivity> getInsuredActivities() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredActivities;
    }
    
    public Set<InsuredActivity> getInsuredActivitiesOrdered() {
        return getSortedInsuredComponents(getInsuredActivities());
    }

    public Set<InsuredLocation> getInsuredLocations() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredLocations;
    }

    public Set<InsuredCause> getInsuredCauses() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredCauses;
    }

    public Set<InsuredItem> getInsuredItemsExcluded() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredItemsExcluded;
    }

    public Set<InsuredPerson> getInsuredPersonsExcluded() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredPersonsExcluded;
    }

    public Set<InsuredActivity> getInsuredActivitiesExcluded() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredActivitiesExcluded;
    }

    public Set<InsuredLocation> getInsuredLocationsExcluded() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredLocationsExcluded;
    }

    public Set<InsuredCause> getInsuredCausesExcluded() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredCausesExcluded;
    }

    public Set<InsuredPerson> getInsuredPersons() {
        if (!insuredComponentParsed) {
            initInsuredComponents();
        }
        return insuredPersons;
    }

    public List<Criteria> getCriteriasOrdered() {
        List<Criteria> result = new ArrayList<>();
        result.addAll(getCriteriasList());
        Collections.sort(result, new Comparator<Criteria>() {
            @Override
            public int compare(Criteria c1, Criteria c2) {
                int comp = c1.getType().getOrder() - c2.getType().getOrder();
                if (comp == 0) {
                    comp = c1.getName().compareToIgnoreCase(c2.getName());
                }
                return comp;
            }
        });
        return result;
    }

    public double getRatingWithOffset() {
        int offset = getOffset();
        if (offset < -2)
            offset = -2;
        if (offset > 2)
            offset = 2;
        return getType().getRating() + offset * (1. + offset * .4);
    }

    public <T extends InsuredComponent> Set<T> getInsuredComponentsIncluded(InsuranceType insuranceType) {
        return getInsuredComponentsIncluded(insuranceType.getQuestionType());
    }
    
    public <T extends InsuredComponent> Set<T> getInsuredComponentsIncluded(InsuredComponentTypeEnum insuredComponentTypeEnum) {
        Set<T> result = new HashSet<>();
        if (InsuredComponentTypeEnum.LOCATION.equals(insuredComponentTypeEnum)) {
            result.addAll((Collection<? extends T>) getInsuredLocations());
        } else if (InsuredComponentTypeEnum.ITEM.equals(insuredComponentTypeEnum)) {
            result.addAll((Collection<? extends T>) getInsuredItems());
        } else if (InsuredComponentTypeEnum.ACTIVITY.equals(insuredComponentTypeEnum)) {
            result.addAll((Collection<? extends T>) getInsuredActivities());
        } else if (InsuredComponentTypeEnum.PERSON.equals(insuredComponentTypeEnum)) {
            result.addAll((Collection<? extends T>) getInsuredPersons());
        }
        
        return result;
    }

    public <T extends InsuredComponent> Set<T> getInsuredComponentsExcluded(InsuranceType insuranceType) {
        return getInsuredComponentsExcluded(insuranceType.getQuestionType());
    }
    
    public <T extends InsuredComponent> Set<T> getInsuredComponentsExcluded(InsuredComponentTypeEnum insuredComponentTypeEnum) {
        Set<T> result = new HashSet<>();
        if (InsuredComponentTypeEnum.LOCATION.equals(insuredComponentTypeEnum)) {
            result.addAll((Collection<? extends T>) getInsuredLocationsExcluded());
        } else if (InsuredComponentTypeEnum.ITEM.equals(insuredComponentTypeEnum)) {
            result.addAll((Collection<? extends T>) getInsuredItemsExcluded());
        } else if (InsuredComponentTypeEnum.ACTIVITY.equals(insuredComponentTypeEnum)) {
            result.addAll((Collection<? extends T>) getInsuredActivitiesExcluded());
        } else if (InsuredComponentTypeEnum.PERSON.equals(insuredComponentTypeEnum)) {
            result.addAll((Collection<? extends T>) getInsuredPersonsExcluded());
        }

        return result;
    }

    // Entity type codes: 13 activity, 15 item, 16 location, 17 person, 14 cause
    private void initInsuredComponents() {
        for (CoverInsuredComponentRelation coverInsuredComponentRelation : getInsuredComponents()) {
            InsuredComponent insuredComponent = coverInsuredComponentRelation.getInsuredComponent();
            int entityType = insuredComponent.getEntityType();
            if (entityType == 13) {
                InsuredActivity insuredComponentToFill = new InsuredActivity();
                insuredActivities.add((InsuredActivity) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            } else if (entityType == 15) {
                InsuredItem insuredComponentToFill = new InsuredItem();
                insuredItems.add((InsuredItem) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            } else if (entityType == 16) {
                InsuredLocation insuredComponentToFill = new InsuredLocation();
                insuredLocations.add((InsuredLocation) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            } else if (entityType == 17) {
                InsuredPerson insuredComponentToFill = new InsuredPerson();
                insuredPersons.add((InsuredPerson) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            } else if (entityType == 14) {
                InsuredCause insuredComponentToFill = new InsuredCause();
                insuredCauses.add((InsuredCause) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            }
        }
        for (CoverExcludedComponentRelation coverExcludedComponentRelation : getExcludedComponents()) {
            InsuredComponent insuredComponent = coverExcludedComponentRelation.getInsuredComponent();
            int entityType = insuredComponent.getEntityType();
            if (entityType == 13) {
                InsuredActivity insuredComponentToFill = new InsuredActivity();
                insuredActivitiesExcluded.add((InsuredActivity) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            } else if (entityType == 15) {
                InsuredItem insuredComponentToFill = new InsuredItem();
                insuredItemsExcluded.add((InsuredItem) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            } else if (entityType == 16) {
                InsuredLocation insuredComponentToFill = new InsuredLocation();
                insuredLocationsExcluded.add((InsuredLocation) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            } else if (entityType == 17) {
                InsuredPerson insuredComponentToFill = new InsuredPerson();
                insuredPersonsExcluded.add((InsuredPerson) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            } else if (entityType == 14) {
                InsuredCause insuredComponentToFill = new InsuredCause();
                insuredCausesExcluded.add((InsuredCause) insuredComponent.fillInsuredComponent(insuredComponentToFill));
            }
        }
        
        insuredComponentParsed = true;
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        Cover cover = (Cover) o;

        if (id != null ? !id.equals(cover.id) : cover.id != null) {
            return false;
        }

        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        if (id != null) {
            return id.hashCode();
        } else {
            return 0;
        }
    }

    /**
     * @generated
     */
    public Set<Recommendation> getRecommendations() {
        return new HashSet<>(getRecommendationsList());
    }

    /**
     * @generated
     */
    public Set<Criteria> getCriterias() {
        return new HashSet<>(getCriteriasList());
    }

    public List<Criteria> getCriteriasOfType(CriteriaTypeEnum criteriaTypeEnum) {
        List<Criteria> result = new ArrayList<>();
        for (Criteria criteria : getCriteriasList()) {
            if (criteriaTypeEnum.equals(criteria.getType()))
                result.add(criteria);
        }
        return result;
    }
}
