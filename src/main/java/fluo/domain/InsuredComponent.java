package fluo.domain;

import de.greenrobot.dao.DaoException;

import fluo.android.dao.DaoSession;
import fluo.android.dao.InsuredComponentCoverTypesRelationDao;
import fluo.android.dao.InsuredComponentDao;
import fluo.android.dao.InsuredComponentInsuranceTypeDao;
import fluo.android.dao.InsuredComponentParentChildRelationshipDao;
import fluo.android.dao.KeywordDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

/**
 * Insured component entity in a parent/child graph. Identity is the string id alone, and relations
 * load lazily through the DAO session.
 */
public class InsuredComponent {

    private long pk;
    private int entityType;
    private String id;
    private String name;
    private String code;
    private String description;
    private int order;
    private boolean question;
    private List<String> keywords = new ArrayList<>();

    private List<InsuredComponentCoverTypesRelation> insuredComponentCoverTypesRelationList;
    private List<InsuredComponentInsuranceType> insuredComponentInsuranceTypes;
    private List<InsuredComponentParentChildRelationship> childsCollection;
    private List<InsuredComponentParentChildRelationship> parentsCollection;
    private Set<CoverType> coverTypes;

    public InsuredComponent() {
    }

    public InsuredComponent(long pk, int entityType, String id, String name, String code, String description,
                            int order, boolean question) {
        this.pk = pk;
        this.entityType = entityType;
        this.id = id;
        this.name = name;
        this.code = code;
        this.description = description;
        this.order = order;
        this.question = question;
    }

    /**
     * Used for active entity operations.
     */
    private transient InsuredComponentDao myDao;

    /**
     * Passing null detaches the component. Relations not yet loaded then throw DaoException when
     * read.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInsuredComponentDao() : null;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setQuestion(boolean question) {
        this.question = question;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<InsuredComponentCoverTypesRelation> getInsuredComponentCoverTypesRelationList() {
        // The query runs outside the lock, so concurrent first reads may each query. The first
        // assigned list wins and is never reloaded.
        if (insuredComponentCoverTypesRelationList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuredComponentCoverTypesRelationDao targetDao = daoSession.getInsuredComponentCoverTypesRelationDao();
            List<InsuredComponentCoverTypesRelation> insuredComponentCoverTypesRelationListNew = targetDao._queryInsuredComponent_InsuredComponentCoverTypesRelationList(pk);
            synchronized (this) {
                if (insuredComponentCoverTypesRelationList == null) {
                    insuredComponentCoverTypesRelationList = insuredComponentCoverTypesRelationListNew;
                }
            }
        }
        return insuredComponentCoverTypesRelationList;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<InsuredComponentInsuranceType> getInsuredComponentInsuranceTypes() {
        if (insuredComponentInsuranceTypes == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuredComponentInsuranceTypeDao targetDao = daoSession.getInsuredComponentInsuranceTypeDao();
            List<InsuredComponentInsuranceType> insuredComponentInsuranceTypesNew = targetDao._queryInsuredComponent_InsuredComponentInsuranceTypes(pk);
            synchronized (this) {
                if (insuredComponentInsuranceTypes == null) {
                    insuredComponentInsuranceTypes = insuredComponentInsuranceTypesNew;
                }
            }
        }
        return insuredComponentInsuranceTypes;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<InsuredComponentParentChildRelationship> getChildsCollection() {
        if (childsCollection == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuredComponentParentChildRelationshipDao targetDao = daoSession.getInsuredComponentParentChildRelationshipDao();
            List<InsuredComponentParentChildRelationship> childsCollectionNew = targetDao._queryInsuredComponent_ChildsCollection(pk);
            synchronized (this) {
                if (childsCollection == null) {
                    childsCollection = childsCollectionNew;
                }
            }
        }
        return childsCollection;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<InsuredComponentParentChildRelationship> getParentsCollection() {
        if (parentsCollection == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InsuredComponentParentChildRelationshipDao targetDao = daoSession.getInsuredComponentParentChildRelationshipDao();
            List<InsuredComponentParentChildRelationship> parentsCollectionNew = targetDao._queryInsuredComponent_ParentsCollection(pk);
            synchronized (this) {
                if (parentsCollection == null) {
                    parentsCollection = parentsCollectionNew;
                }
            }
        }
        return parentsCollection;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Keyword> getKeywordsList() {
        if (keywordsList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            KeywordDao targetDao = daoSession.getKeywordDao();
            List<Keyword> keywordsListNew = targetDao._queryInsuredComponent_KeywordsList(pk);
            synchronized (this) {
                if (keywordsList == null) {
                    keywordsList = keywordsListNew;
                }
            }
        }
        return keywordsList;
    }

    private transient DaoSession daoSession;

    
    /**
     * Keywords loaded from the database, distinct from the keywords field. getKeywords reads this
     * list.
     */
    private List<Keyword> keywordsList;

    // KEEP METHODS - put your custom methods here

    public String toStringChild() {
        return null;
    }

    /**
     * Retourne le nom de la classe concrete pour fin d'affichage.
     */
    public String getClassName() {
        return "InsuredComponent";
    }

    @Override
    public String toString() {
        // Reads insurance types and children through the session. A detached component with those
        // relations unloaded throws DaoException here.
        String insTypesToString = "[";
        for (InsuranceType insType : getInsuranceTypes()) {
            insTypesToString += insType + ", ";
        }
        insTypesToString += "]";

        String extra = toStringChild();

        return new StringBuilder().append(getClassName()).append(" [insuranceTypes=").append(insTypesToString)
                .append(", id=").append(id)
                .append(", name=").append(name)
                .append(", description=").append(description)
                .append(", children=").append(getChildren()!=null?getChildren().size() == 0 ? "<none>" : getChildren().size():"<none>")
                .append(", ").append(extra != null ? extra : "")
                .append("]").toString();
    }

    /**
     * Builds a fresh set on each call. An insurance type linked twice appears only once.
     */
    public Set<InsuranceType> getInsuranceTypes() {
        Set<InsuranceType> insuranceTypes = new HashSet<>();
        for (InsuredComponentInsuranceType insuredComponentInsuranceType : getInsuredComponentInsuranceTypes()) {
            insuranceTypes.add(insuredComponentInsuranceType.getInsuranceType());
        }
        return insuranceTypes;
    }

    /**
     * Retourne la liste des couvertures de premier niveau. i.e. seulement celle
     * {@link InsuredComponentCoverTypesRelation} lie directement a cet element.
     *
     * @return La liste des couvertures de premier niveau.
     */
    public Set<CoverType> getMainCoverTypes() {
        Set<CoverType> coverTypes;
        // Computed once and kept. The same mutable set is returned every time, and an empty result
        // is cached as well.
        if (this.coverTypes != null) {
            coverTypes = this.coverTypes;
        } else {
            // Kept only once the relations are loaded, so a failed load is not cached as empty.
            coverTypes = new HashSet<>();
            for (InsuredComponentCoverTypesRelation insuredComponentCoverTypesRelation : getInsuredComponentCoverTypesRelationList()) {
                coverTypes.add(insuredComponentCoverTypesRelation.getCoverType());
            }
            this.coverTypes = coverTypes;
        }
        return coverTypes;
    }

    /**
     * Trouve et retourne la liste des couvertures de premier niveau par navigation sur les parents. La navigation sur les
     * parents s'arrete a la premiere couverture trouvee ou a 4 niveaux applique.
     *
     * @return La liste des couvertures de premier niveau trouvees.
     */
    public Set<CoverType> findMainCoverTypes() {
        Set<CoverType> result = new HashSet<>();
        // Depths 0 to 3 cover this component and up to three ancestor levels, four levels in all.
        findMainCoverTypes(result, 0, 3);
        return result;
    }

    /**
     * Popule la liste des couvertures de premier niveau par navigation sur les parents. La navigation sur les
     * parents s'arrete a la premiere couverture trouvee ou a 4 niveaux applique.
     *
     * @param mainCoverTypes   La liste des couvertures de premier niveau a populer.
     * @param deepness         Le niveau sur lequel on est rendu.
     * @param max              Le nombre de rafinement de la navigation a effectue.
     * @return Vrai si au moins une couverture ete trouvee, faux autrement.
     */
    protected boolean findMainCoverTypes(Set<CoverType> mainCoverTypes, int deepness, int max) {
        // Each branch stops at the first level that has cover types. At depth max, an empty
        // component ends its branch with false.
        boolean result = true;
        if (CollectionUtils.isNotEmpty(getMainCoverTypes())) {
            mainCoverTypes.addAll(getMainCoverTypes());
        } else if (deepness >= max) {
            result = false;
        } else {
            result = false;
            Set<InsuredComponent> parents = getParents();
            // With no parents, result stays false. Depth max also ends any cycle in the parent
            // graph.
            for (InsuredComponent parent : parents) {
                // Once a parent yields cover types, || skips the remaining parents, so only the
                // first matching branch contributes.
                result = result || parent.findMainCoverTypes(mainCoverTypes, deepness + 1, max);
            }
        }
        return result;
    }

    /**
     * Convertie la liste de keyword en liste de string.
     */
    public List<String> getKeywords() {
        List<String> result = new ArrayList<>();
        if (getKeywordsList() != null) {
            for (Keyword keyword : getKeywordsList()) {
                result.add(keyword.getKeyword());
            }
        }
        return result;
    }

    /**
     * getKeywords does not read this field; fillInsuredComponent copies it to another instance.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    /**
     * Copies this component's state into the given instance, e.g. an InsuredActivity, and returns
     * that same instance.
     */
    public InsuredComponent fillInsuredComponent(InsuredComponent insuredComponentToFill) {
        insuredComponentToFill.setId(id);
        insuredComponentToFill.setEntityType(entityType);
        insuredComponentToFill.setPk(pk);
        insuredComponentToFill.setName(name);
        insuredComponentToFill.setCode(code);
        insuredComponentToFill.setDescription(description);
        insuredComponentToFill.setOrder(order);
        insuredComponentToFill.setQuestion(question);
        insuredComponentToFill.setKeywords(keywords);
        // Relation lists are shared by reference, not copied. The DAO session, the cover-type and
        // keyword relation lists and the cached coverTypes are not carried over, so those load
        // through the target's own session.
        insuredComponentToFill.insuredComponentInsuranceTypes = insuredComponentInsuranceTypes;
        insuredComponentToFill.childsCollection = childsCollection;
        insuredComponentToFill.parentsCollection = parentsCollection;

        return insuredComponentToFill;
    }

    /**
     * Retourne la liste des parents.
     *
     * @return la liste des parents.
     */
    public Set<InsuredComponent> getParents() {
        Set<InsuredComponent> parents = new HashSet<>();
        for (InsuredComponentParentChildRelationship insuredComponentParentChildRelationship : getParentsCollection()) {
            parents.add(insuredComponentParentChildRelationship.getParent());
        }
        return parents;
    }

    /**
     * Indique si l'element a au moins un child.
     *
     * @return vrai si l'element a au moins un child.
     */
    public boolean hasChild() {
        // Builds the whole child set just to test emptiness, loading every child relation.
        return getChildren().size() > 0;
    }

    /**
     * Retourne la liste des childs.
     *
     * @return la liste des childs.
     */
    public Set<InsuredComponent> getChildren() {
        Set<InsuredComponent> children = new HashSet<>();
        for (InsuredComponentParentChildRelationship insuredComponentParentChildRelationship : getChildsCollection()) {
            children.add(insuredComponentParentChildRelationship.getChild());
        }
        return children;
    }

    /**
     * Retourne la liste des childs ordonnee.
     *
     * @return la liste des childs ordonnee.
     */
    public final List<InsuredComponent> getChildrenOrdered() {
        // Returns a new list on each call, ordered by InsuredComponentComparator.
        List<InsuredComponent> result = new ArrayList<>(getChildren());
        Collections.sort(result, new InsuredComponentComparator());
        return result;
    }

    public boolean isInternal() {
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, unlike InsuranceType, so an InsuredActivity and an InsuredCause with
        // the same id are equal. Null ids equal each other.
        if (!(o instanceof InsuredComponent)) return false;
        InsuredComponent that = (InsuredComponent) o;
        return !(id != null ? !id.equals(that.id) : that.id != null);

    }

    @Override
    public int hashCode() {
        // Depends on id only, matching equals.
        return id != null ? id.hashCode() : 0;
    }

    public boolean isQuestion() {
        return question;
    }

    // KEEP METHODS END
}
