/*
 * Defines the entry point to the database schema for the DAO layer. Static helpers create or drop
 * one table per DAO. An open-helper pair ties table creation and upgrade to SQLiteOpenHelper's
 * version check. The constructor registers each DAO class, so sessions can be built from the
 * shared configuration map. Typical use is to open a database through a helper, wrap it in a
 * DaoMaster, then call newSession for each unit of work. The same 31 DAO classes appear in the
 * create, drop and registration lists, so adding an entity means adding it to all three.
 */
package fluo.android.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to SQLiteOpenHelper and to the base class. Raising it makes Android call
     * onUpgrade where the stored version is lower: for example, stored 1 with a new value of 2
     * leads to onUpgrade(db, 1, 2).
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // ifNotExists is forwarded to each DAO. With false, an already existing table makes its
        // create statement fail, and the tables later in the list are not reached.
        ActorInfoDao.createTable(db, ifNotExists);
        CardTypeDao.createTable(db, ifNotExists);
        CoverDao.createTable(db, ifNotExists);
        CoverCategoryDao.createTable(db, ifNotExists);
        CoverTypeDao.createTable(db, ifNotExists);
        CriteriaDao.createTable(db, ifNotExists);
        FaxInfoDao.createTable(db, ifNotExists);
        InsuranceDao.createTable(db, ifNotExists);
        InsuranceTypeDao.createTable(db, ifNotExists);
        InsuredComponentDao.createTable(db, ifNotExists);
        KeywordDao.createTable(db, ifNotExists);
        LexiconInfoDao.createTable(db, ifNotExists);
        ProductDao.createTable(db, ifNotExists);
        ProviderDao.createTable(db, ifNotExists);
        RecommendationDao.createTable(db, ifNotExists);
        TutorialInfoDao.createTable(db, ifNotExists);
        PhoneInfoDao.createTable(db, ifNotExists);
        ServiceInfoDao.createTable(db, ifNotExists);
        ServiceInfoTypeDao.createTable(db, ifNotExists);
        ServiceInfoScheduleDao.createTable(db, ifNotExists);
        CoverInsuredComponentRelationDao.createTable(db, ifNotExists);
        CoverExcludedComponentRelationDao.createTable(db, ifNotExists);
        RecommendationInsuranceTypesRelationDao.createTable(db, ifNotExists);
        InsuranceInsuredComponentRelationDao.createTable(db, ifNotExists);
        InsuranceExcludedComponentRelationDao.createTable(db, ifNotExists);
        InsuranceTypeCoverTypeRelationshipDao.createTable(db, ifNotExists);
        InsuredComponentCoverTypesRelationDao.createTable(db, ifNotExists);
        InsuredComponentInsuranceTypeDao.createTable(db, ifNotExists);
        InsuredComponentParentChildRelationshipDao.createTable(db, ifNotExists);
        ProductInsuranceRelationshipDao.createTable(db, ifNotExists);
        ServiceInfoServiceInfoTypeRelationDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, tables that were never created are skipped instead of raising an
        // error, which onUpgrade below relies on when an older database lacks some tables.
        ActorInfoDao.dropTable(db, ifExists);
        CardTypeDao.dropTable(db, ifExists);
        CoverDao.dropTable(db, ifExists);
        CoverCategoryDao.dropTable(db, ifExists);
        CoverTypeDao.dropTable(db, ifExists);
        CriteriaDao.dropTable(db, ifExists);
        FaxInfoDao.dropTable(db, ifExists);
        InsuranceDao.dropTable(db, ifExists);
        InsuranceTypeDao.dropTable(db, ifExists);
        InsuredComponentDao.dropTable(db, ifExists);
        KeywordDao.dropTable(db, ifExists);
        LexiconInfoDao.dropTable(db, ifExists);
        ProductDao.dropTable(db, ifExists);
        ProviderDao.dropTable(db, ifExists);
        RecommendationDao.dropTable(db, ifExists);
        TutorialInfoDao.dropTable(db, ifExists);
        PhoneInfoDao.dropTable(db, ifExists);
        ServiceInfoDao.dropTable(db, ifExists);
        ServiceInfoTypeDao.dropTable(db, ifExists);
        ServiceInfoScheduleDao.dropTable(db, ifExists);
        CoverInsuredComponentRelationDao.dropTable(db, ifExists);
        CoverExcludedComponentRelationDao.dropTable(db, ifExists);
        RecommendationInsuranceTypesRelationDao.dropTable(db, ifExists);
        InsuranceInsuredComponentRelationDao.dropTable(db, ifExists);
        InsuranceExcludedComponentRelationDao.dropTable(db, ifExists);
        InsuranceTypeCoverTypeRelationshipDao.dropTable(db, ifExists);
        InsuredComponentCoverTypesRelationDao.dropTable(db, ifExists);
        InsuredComponentInsuranceTypeDao.dropTable(db, ifExists);
        InsuredComponentParentChildRelationshipDao.dropTable(db, ifExists);
        ProductInsuranceRelationshipDao.dropTable(db, ifExists);
        ServiceInfoServiceInfoTypeRelationDao.dropTable(db, ifExists);
    }
    
    /**
     * onUpgrade stays abstract as inherited from SQLiteOpenHelper, so each concrete subclass must
     * supply its own migration; only first-time creation is handled here.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The version is fixed to SCHEMA_VERSION, so callers cannot open the database at a
            // different version through this helper.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // SQLiteOpenHelper calls onCreate only when the database has no version yet, so no
            // tables are expected and false is passed.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all tables on upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Every row in every table is lost, whatever oldVersion and newVersion are, because
            // the schema is rebuilt from scratch rather than migrated.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreation with ifNotExists false works only because the drop just before removed
            // each table in the list.
            onCreate(db);
        }
    }

    /**
     * Registration adds one configuration entry per DAO class to daoConfigMap, which both
     * newSession overloads pass on to DaoSession. A DAO left out here would have no entry there.
     */
    public DaoMaster(SQLiteDatabase db) {
        // The base class keeps this db, and every session created below reuses it.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ActorInfoDao.class);
        registerDaoClass(CardTypeDao.class);
        registerDaoClass(CoverDao.class);
        registerDaoClass(CoverCategoryDao.class);
        registerDaoClass(CoverTypeDao.class);
        registerDaoClass(CriteriaDao.class);
        registerDaoClass(FaxInfoDao.class);
        registerDaoClass(InsuranceDao.class);
        registerDaoClass(InsuranceTypeDao.class);
        registerDaoClass(InsuredComponentDao.class);
        registerDaoClass(KeywordDao.class);
        registerDaoClass(LexiconInfoDao.class);
        registerDaoClass(ProductDao.class);
        registerDaoClass(ProviderDao.class);
        registerDaoClass(RecommendationDao.class);
        registerDaoClass(TutorialInfoDao.class);
        registerDaoClass(PhoneInfoDao.class);
        registerDaoClass(ServiceInfoDao.class);
        registerDaoClass(ServiceInfoTypeDao.class);
        registerDaoClass(ServiceInfoScheduleDao.class);
        registerDaoClass(CoverInsuredComponentRelationDao.class);
        registerDaoClass(CoverExcludedComponentRelationDao.class);
        registerDaoClass(RecommendationInsuranceTypesRelationDao.class);
        registerDaoClass(InsuranceInsuredComponentRelationDao.class);
        registerDaoClass(InsuranceExcludedComponentRelationDao.class);
        registerDaoClass(InsuranceTypeCoverTypeRelationshipDao.class);
        registerDaoClass(InsuredComponentCoverTypesRelationDao.class);
        registerDaoClass(InsuredComponentInsuranceTypeDao.class);
        registerDaoClass(InsuredComponentParentChildRelationshipDao.class);
        registerDaoClass(ProductInsuranceRelationshipDao.class);
        registerDaoClass(ServiceInfoServiceInfoTypeRelationDao.class);
    }
    
    public DaoSession newSession() {
        // The default Session scope caches loaded entities per session, so loading the same key
        // twice in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for instance IdentityScopeType.None to skip
        // entity caching, while the db and config map stay shared.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
