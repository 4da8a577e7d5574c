// Stand-in for Realm (its native library cannot load on the JVM): objects kept in memory, matched
// by equals as Realm matches primary keys.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public final class Realm {

    private static final Realm DEFAULT = new Realm();

    private final List<Object> objects = new ArrayList<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /**
     * Returns the argument itself, unlike Realm, which returns a managed copy.
     */
    public <E> E copyToRealmOrUpdate(E object) {
        delete(object);
        objects.add(object);
        return object;
    }

    public void delete(Object object) {
        objects.remove(object);
    }
}
