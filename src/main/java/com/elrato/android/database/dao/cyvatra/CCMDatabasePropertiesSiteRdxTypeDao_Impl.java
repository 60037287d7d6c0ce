/*
 * Reads and writes CCMDatabasePropertiesSiteRdxType objects in the ccmDbPtySiteRdxType table
 * through Room, using four string columns, all nullable on the Java side. The constructor prepares
 * an insert-or-replace adapter, a delete adapter keyed on id and an update adapter keyed on id,
 * all bound to the same RoomDatabase. insert, insertList, delete and update each wrap one adapter
 * call in a transaction that commits only when the call returns.
 * getCCMDatabasePropertiesSiteRdxTypes runs one SELECT over the whole table and builds a new
 * object from each row.
 */
package com.elrato.android.database.dao.cyvatra;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteRdxType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesSiteRdxTypeDao_Impl implements CCMDatabasePropertiesSiteRdxTypeDao {
  // This one handle is used by every adapter and by the reader, so all calls act on the same data.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesSiteRdxType> __insertionAdapterOfCCMDatabasePropertiesSiteRdxType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteRdxType> __deletionAdapterOfCCMDatabasePropertiesSiteRdxType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteRdxType> __updateAdapterOfCCMDatabasePropertiesSiteRdxType;

  public CCMDatabasePropertiesSiteRdxTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesSiteRdxType = new EntityInsertionAdapter<CCMDatabasePropertiesSiteRdxType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row whose unique or key constraint clashes with the new values is removed first, so a
        // repeated id leaves one row holding the newest name and sub_project values.
        return "INSERT OR REPLACE INTO `ccmDbPtySiteRdxType` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteRdxType value) {
        // The if/else pairs map a null getter result to SQL NULL, because bindString is only
        // called with non-null text.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSub_project_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_project_name());
        }
      }
    };
    this.__deletionAdapterOfCCMDatabasePropertiesSiteRdxType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteRdxType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The object's id is the only key used; with a null id the WHERE test is never true, so no
        // row is removed.
        return "DELETE FROM `ccmDbPtySiteRdxType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteRdxType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesSiteRdxType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteRdxType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash throw and undo this statement, unlike the insert,
        // which replaces.
        return "UPDATE OR ABORT `ccmDbPtySiteRdxType` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteRdxType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSub_project_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSub_project_id());
        }
        if (value.getSub_project_name() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSub_project_name());
        }
        // Placeholder 5 is the WHERE id, so the matched row keeps the same id it is looked up by.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column here is bound and read as a string, so there are no converters to list.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesSiteRdxType> getCCMDatabasePropertiesSiteRdxTypes() {
    final String _sql = "SELECT `ccmDbPtySiteRdxType`.`id` AS `id`, `ccmDbPtySiteRdxType`.`name` AS `name`, `ccmDbPtySiteRdxType`.`sub_project_id` AS `sub_project_id`, `ccmDbPtySiteRdxType`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtySiteRdxType";
    // The SQL has no placeholders, hence an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check must come before the query is opened, so a call from a suspending transaction
    // throws before any cursor exists.
    __db.assertNotSuspendingTransaction();
    // The cursor is used without copying, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // For a table with 0 rows the loop never runs and an empty list is returned.
      final List<CCMDatabasePropertiesSiteRdxType> _result = new ArrayList<CCMDatabasePropertiesSiteRdxType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        // A column read as NULL becomes a null field instead of going through getString.
        if (_cursor.isNull(0)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(0);
        }
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        final String _tmpSub_project_id;
        if (_cursor.isNull(2)) {
          _tmpSub_project_id = null;
        } else {
          _tmpSub_project_id = _cursor.getString(2);
        }
        final String _tmpSub_project_name;
        if (_cursor.isNull(3)) {
          _tmpSub_project_name = null;
        } else {
          _tmpSub_project_name = _cursor.getString(3);
        }
        final CCMDatabasePropertiesSiteRdxType _item = new CCMDatabasePropertiesSiteRdxType(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even if building an item
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesSiteRdxType> objList) {
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure partway through leaves none of the
    // list's rows written.
    __db.beginTransaction();
    try {
      // The ids come back in the order of objList, one per object.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesSiteRdxType.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // If the commit flag was not set because the adapter threw, ending here rolls back the
      // transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesSiteRdxType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted is not returned to the caller.
      __deletionAdapterOfCCMDatabasePropertiesSiteRdxType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesSiteRdxType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned long is the SQLite row id of the row just written.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesSiteRdxType.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesSiteRdxType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint abort throws before the commit flag is set, so the transaction is rolled
      // back.
      __updateAdapterOfCCMDatabasePropertiesSiteRdxType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
