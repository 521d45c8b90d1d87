/*
 * Pages the rows of one Room query by position for the Paging library. The constructor wraps the
 * query's SQL twice, once in a COUNT(*) and once with LIMIT and OFFSET placeholders. It also
 * registers an observer that invalidates this source when any of the given tables changes.
 * loadInitial counts the rows and reads the first page inside one transaction, and loadRange reads
 * later pages through queryRange. Subclasses supply convertRows to turn a cursor into items.
 */
package db.paging;

import android.database.Cursor;

import androidx.annotation.RestrictTo;
import androidx.paging.PositionalDataSource;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteQuery;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class PagedQueryDataSource<T> extends PositionalDataSource<T> {
    /**
     * Kept in a field because the invalidation tracker holds it only weakly; without this
     * reference it could be collected and invalidation would stop.
     */
    public final InvalidationTracker.Observer observer;
    public final RoomDatabase database;
    public final RoomSQLiteQuery query;
    /**
     * Chooses whether queryRange wraps its read in a transaction; loadInitial always uses one.
     */
    public final boolean useTransaction;
    public final String countQuery;
    public final String selectQuery;

    public PagedQueryDataSource(RoomDatabase db, SupportSQLiteQuery query, boolean inTransaction, String... tables) {
        // Copies the given query, with its bound arguments, into a RoomSQLiteQuery and delegates.
        this(db, RoomSQLiteQuery.copyFrom(query), inTransaction, tables);
    }

    public PagedQueryDataSource(RoomDatabase db, RoomSQLiteQuery sourceQuery, boolean inTransaction, String... tables) {
        this.database = db;
        this.query = sourceQuery;
        this.useTransaction = inTransaction;
        // For "SELECT * FROM item WHERE id > ?" the count becomes "SELECT COUNT(*) FROM ( SELECT *
        // FROM item WHERE id > ? )". The page query uses the same wrapper ending in " LIMIT ?
        // OFFSET ?", so the original placeholders come first in both.
        StringBuilder countBuilder = new StringBuilder();
        countBuilder.append("SELECT COUNT(*) FROM ( ");
        countBuilder.append(this.query.getSql());
        countBuilder.append(" )");
        this.countQuery = countBuilder.toString();
        StringBuilder selectBuilder = new StringBuilder();
        selectBuilder.append("SELECT * FROM ( ");
        selectBuilder.append(this.query.getSql());
        selectBuilder.append(" ) LIMIT ? OFFSET ?");
        this.selectQuery = selectBuilder.toString();
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
                PagedQueryDataSource.this.invalidate();
            }
        };
        this.database.getInvalidationTracker().addWeakObserver(this.observer);
    }

    /**
     * Must read the rows the cursor holds into items; callers close the cursor afterwards.
     */
    public abstract List<T> convertRows(Cursor cursor);

    public int countRows() {
        // Runs the count wrapper with the original arguments, and the cursor and query are
        // released on every path.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire(this.countQuery, this.query.getArgCount());
        sqLiteQuery.copyArgumentsFrom(this.query);
        Cursor cursor = this.database.query(sqLiteQuery);
        try {
            int count;
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            } else {
                // A cursor with no first row counts as 0.
                count = 0;
            }
            return count;
        } finally {
            cursor.close();
            sqLiteQuery.release();
        }
    }

    public final RoomSQLiteQuery createLimitedQuery(int startPosition, int loadSize) {
        // SQLite arguments are 1-based, so with n original arguments LIMIT takes index n+1 and
        // OFFSET n+2. For n = 2, loadSize binds at 3 and startPosition at 4. The caller must
        // release the returned query.
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire(this.selectQuery, this.query.getArgCount() + 2);
        sqLiteQuery.copyArgumentsFrom(this.query);
        sqLiteQuery.bindLong(sqLiteQuery.getArgCount() - 1, loadSize);
        sqLiteQuery.bindLong(sqLiteQuery.getArgCount(), startPosition);
        return sqLiteQuery;
    }

    public boolean refreshAndCheckInvalid() {
        // Makes the tracker process pending table changes now, so a change can reach onInvalidated
        // before the flag is read.
        this.database.getInvalidationTracker().refreshVersionsSync();
        // isInvalid is read only after database.getInvalidationTracker().refreshVersionsSync() has run.
        return super.isInvalid();
    }

    public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<T> callback) {
        int totalCount;
        int position;
        int loadSize;
        List<T> list = Collections.emptyList();
        // The count and the page read share one beginTransaction()...endTransaction() bracket. setTransactionSuccessful() is reached only after the
        // rows are converted, and endTransaction() runs in finally on every path.
        this.database.beginTransaction();
        Cursor cursor = null;
        RoomSQLiteQuery sqLiteQuery = null;
        try {
            totalCount = countRows();
            if (totalCount != 0) {
                // PositionalDataSource's helpers fit the requested start and size to totalCount.
                position = computeInitialLoadPosition(params, totalCount);
                loadSize = computeInitialLoadSize(params, position, totalCount);
                sqLiteQuery = createLimitedQuery(position, loadSize);
                cursor = this.database.query(sqLiteQuery);
                list = convertRows(cursor);
                this.database.setTransactionSuccessful();
            } else {
                // With no rows, the callback gets an empty list at position 0, and the transaction
                // ends without being marked successful.
                position = 0;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            this.database.endTransaction();
            if (sqLiteQuery != null) {
                sqLiteQuery.release();
            }
        }
        // Called only after endTransaction, with the total count and the position the page was
        // read from.
        callback.onResult(list, position, totalCount);
    }

    @NonNull
    public List<T> queryRange(int startPosition, int loadCount) {
        RoomSQLiteQuery sqLiteQuery = createLimitedQuery(startPosition, loadCount);
        List<T> results;
        Cursor cursor;
        // With useTransaction set, the page read sits inside beginTransaction()...endTransaction() like the initial load;
        // otherwise it runs directly.
        if (this.useTransaction) {
            this.database.beginTransaction();
            cursor = null;
            try {
                cursor = this.database.query(sqLiteQuery);
                results = convertRows(cursor);
                this.database.setTransactionSuccessful();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                this.database.endTransaction();
                sqLiteQuery.release();
            }
            return results;
        } else {
            cursor = this.database.query(sqLiteQuery);
            try {
                results = convertRows(cursor);
                return results;
            } finally {
                cursor.close();
                sqLiteQuery.release();
            }
        }
    }

    public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<T> callback) {
        // Later pages go straight to queryRange with the Paging library's start position and load
        // size.
        callback.onResult(queryRange(params.startPosition, params.loadSize));
    }
}
