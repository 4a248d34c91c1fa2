/*
 * Prepares the bundled SQLite file through DatabaseInitializer, then opens "Fluo.sqlite" with a
 * greenDAO helper whose create and upgrade hooks only log, so the tables must already exist in the
 * prepared file. One DaoMaster over that connection is built in the constructor and shared by
 * every repository the getters hand out. Construction therefore has to finish before any
 * repository is requested.
 */
package fluo.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import fluo.android.dao.DaoMaster;
import fluo.android.database.repository.InsuranceRepository;
import fluo.android.database.repository.InsuranceTypeRepository;
import fluo.android.database.repository.InsuredComponentRepository;
import fluo.android.database.repository.ProductRepository;
import fluo.android.database.repository.ProviderRepository;
import fluo.android.database.repository.ServiceInfoRepository;
import fluo.android.database.repository.ServiceInfoTypeRepository;
import fluo.android.database.repository.TutorialInfoRepository;

import java.io.IOException;

import timber.log.Timber;

public class Repository {

    /**
     * Shared by all repositories below; each of their queries opens its own session from it.
     */
    private final DaoMaster daoMaster;
    private final SQLiteDatabase db;

    public Repository(Context context) {
        // The initializer must run before the helper opens the file, so the helper finds the
        // prepared database rather than an empty one.
        DatabaseInitializer databaseInitializer = new DatabaseInitializer(context);
        try {
            databaseInitializer.createDatabase();
            // Closing the initializer before the helper opens the same file leaves only one
            // connection in use.
            databaseInitializer.close();
        } catch (IOException e) {
            Log.e("db", "Failed to init DB", e);

            e.printStackTrace();
        }
        // Overriding both hooks stops greenDAO from creating or dropping tables, so a version
        // change leaves the existing schema and data as they are.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, "Fluo.sqlite", null) {

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                Timber.i("Database onUpgrade, doing nothing");
            }

            @Override
            public void onCreate(SQLiteDatabase db) {
                Timber.i("Database onCreate, doing nothing");
            }
        };

        db = helper.getReadableDatabase();

        daoMaster = new DaoMaster(db);
    }

    /**
     * Each call builds a new, stateless repository, so callers may keep or discard them freely.
     */
    public ProductRepository getProductRepository() {
        return new ProductRepository(daoMaster);
    }

    public InsuredComponentRepository getInsuredComponentRepository(){
        return new InsuredComponentRepository(daoMaster);
    }

    public InsuranceRepository getInsuranceRepository() {
        return new InsuranceRepository(daoMaster);
    }

    public InsuranceTypeRepository getInsuranceTypeRepository() {
        return new InsuranceTypeRepository(daoMaster);
    }

    public ProviderRepository getProviderRepository() {
        return new ProviderRepository(daoMaster);
    }

    public TutorialInfoRepository getTutorialInfoRepository() {
        return new TutorialInfoRepository(daoMaster);
    }

    public ServiceInfoTypeRepository getServiceInfoTypeRepository() {
        return new ServiceInfoTypeRepository(daoMaster);
    }

    public ServiceInfoRepository getServiceInfoRepository() {
        return new ServiceInfoRepository(daoMaster);
    }
}
