package fluo.domain;

import fluo.android.dao.DaoSession;
import fluo.android.dao.KeywordDao;

/**
 * One keyword attached to an insured component, keyed by the component id.
 */
public class Keyword {

    private long insuredComponentId;
    private String keyword;
    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient KeywordDao myDao;


    public Keyword() {}

    /**
     * The keyword text comes first and the owning component id second, unlike the field order.
     */
    public Keyword(String keyword, long insuredComponentId) {
        this.keyword = keyword;
        this.insuredComponentId = insuredComponentId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Null detaches the entity.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getKeywordDao() : null;
    }

    public String getKeyword() {
        return keyword;
    }
}
