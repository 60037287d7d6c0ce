/*
 * Reads and writes the `DynamicLabels` table, whose rows hold an integer `id` and four nullable
 * string columns: `conc`, `mawt`, `nwt` and `unit`. The constructor builds three statement
 * adapters on one RoomDatabase: an insert with REPLACE, a delete by `id` and an update by `id`.
 * Each public write method wraps one adapter call in a transaction that commits only if the call
 * returns without throwing. The read method returns a single object, built from the first row the
 * SELECT yields, or null when the table is empty; any further rows are ignored.
 */
package com.elrato.android.database.dao.masterdata;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.DynamicLabels;

import java.util.Collections;
import java.util.List;

public final class DynamicLabelsDao_Impl implements DynamicLabelsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DynamicLabels> __insertionAdapterOfDynamicLabels;

  private final EntityDeletionOrUpdateAdapter<DynamicLabels> __deletionAdapterOfDynamicLabels;

  private final EntityDeletionOrUpdateAdapter<DynamicLabels> __updateAdapterOfDynamicLabels;

  public DynamicLabelsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDynamicLabels = new EntityInsertionAdapter<DynamicLabels>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite chooses the key instead of
        // storing 0. For example, an object with id 0 becomes a fresh row, while an object with id
        // 5 replaces any existing row with id 5.
        return "INSERT OR REPLACE INTO `DynamicLabels` (`id`,`conc`,`mawt`,`nwt`,`unit`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DynamicLabels value) {
        // The id is bound with bindLong and no null check, unlike the four string fields that
        // follow.
        stmt.bindLong(1, value.getId());
        if (value.getConc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConc());
        }
        if (value.getMawt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMawt());
        }
        if (value.getNwt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNwt());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit());
        }
      }
    };
    this.__deletionAdapterOfDynamicLabels = new EntityDeletionOrUpdateAdapter<DynamicLabels>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The insert never writes the chosen key back into the object. An object inserted with id
        // 0 therefore needs the id returned by insert before it can be deleted or updated by this
        // statement.
        return "DELETE FROM `DynamicLabels` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DynamicLabels value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDynamicLabels = new EntityDeletionOrUpdateAdapter<DynamicLabels>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `id` is both set (placeholder 1) and matched (placeholder 6) from the same getId(), so
        // the key never changes and only the four string columns are rewritten. OR ABORT raises an
        // error on a constraint violation.
        return "UPDATE OR ABORT `DynamicLabels` SET `id` = ?,`conc` = ?,`mawt` = ?,`nwt` = ?,`unit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final DynamicLabels value) {
        stmt.bindLong(1, value.getId());
        if (value.getConc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConc());
        }
        if (value.getMawt() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMawt());
        }
        if (value.getNwt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNwt());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit());
        }
        // Placeholder 6 is the WHERE key. If no row has this id, the update affects nothing and no
        // error is raised.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public long insert(final DynamicLabels dynamicLabels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For an object inserted with id 0, this returned row id is the only place the key SQLite
      // chose is reported.
      long _result = __insertionAdapterOfDynamicLabels.insertAndReturnId(dynamicLabels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends DynamicLabels> dynamicLabels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, and the returned ids follow the input order. Two
      // objects in the list with the same non-zero id leave only the later one stored, because of
      // REPLACE.
      List<Long> _result = __insertionAdapterOfDynamicLabels.insertAndReturnIdsList(dynamicLabels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DynamicLabels dynamicLabels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of affected rows returned by handle is discarded, so a missing row gives no
      // signal.
      __deletionAdapterOfDynamicLabels.handle(dynamicLabels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DynamicLabels dynamicLabels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id matches no row changes nothing; it is not inserted.
      __updateAdapterOfDynamicLabels.handle(dynamicLabels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DynamicLabels getDynamicLabels() {
    // The columns are aliased in a fixed order, so their cursor indices are fixed at 0 through 4
    // below.
    final String _sql = "SELECT `DynamicLabels`.`id` AS `id`, `DynamicLabels`.`conc` AS `conc`, `DynamicLabels`.`mawt` AS `mawt`, `DynamicLabels`.`nwt` AS `nwt`, `DynamicLabels`.`unit` AS `unit` FROM DynamicLabels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No in-memory copy of the cursor and no cancellation signal are requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfConc = 1;
      final int _cursorIndexOfMawt = 2;
      final int _cursorIndexOfNwt = 3;
      final int _cursorIndexOfUnit = 4;
      final DynamicLabels _result;
      // Only the first row is read. The query has no ORDER BY, so when several rows exist, SQLite
      // decides which one is first.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        // The id is read without a null check because it is held as a primitive int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpConc;
        if (_cursor.isNull(_cursorIndexOfConc)) {
          _tmpConc = null;
        } else {
          _tmpConc = _cursor.getString(_cursorIndexOfConc);
        }
        final String _tmpMawt;
        if (_cursor.isNull(_cursorIndexOfMawt)) {
          _tmpMawt = null;
        } else {
          _tmpMawt = _cursor.getString(_cursorIndexOfMawt);
        }
        final String _tmpNwt;
        if (_cursor.isNull(_cursorIndexOfNwt)) {
          _tmpNwt = null;
        } else {
          _tmpNwt = _cursor.getString(_cursorIndexOfNwt);
        }
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result = new DynamicLabels(_tmpId,_tmpConc,_tmpMawt,_tmpNwt,_tmpUnit);
      } else {
        // An empty table gives null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to Room's pool even if mapping the row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to an int or a String.
    return Collections.emptyList();
  }
}
