/*
 * Reads and writes CCMDatabasePropertiesChemicalType objects in the
 * ccmDatabasePropertiesChemicalType table through the Room database handed to the constructor. The
 * constructor builds three statement adapters: insert-or-replace, delete by id and update by id.
 * Each adapter's bind method copies the object's four string fields into numbered placeholders.
 * The four write methods each wrap one adapter call in their own transaction, and the read method
 * walks a cursor over every row and rebuilds the objects. Every method is blocking and works
 * through the one shared database handle.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesChemicalType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesChemicalTypeDao_Impl implements CCMDatabasePropertiesChemicalTypeDao {
  // Shared by the three adapters and by every method, so all statements, cursors and transactions
  // run against this one database.
  private final RoomDatabase __db;

  // Writes through INSERT OR REPLACE, so a row that clashes with an existing one on a unique or
  // primary key replaces it instead of raising an error.
  private final EntityInsertionAdapter<CCMDatabasePropertiesChemicalType> __insertionAdapterOfCCMDatabasePropertiesChemicalType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesChemicalType> __deletionAdapterOfCCMDatabasePropertiesChemicalType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesChemicalType> __updateAdapterOfCCMDatabasePropertiesChemicalType;

  public CCMDatabasePropertiesChemicalTypeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMDatabasePropertiesChemicalType = new EntityInsertionAdapter<CCMDatabasePropertiesChemicalType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesChemicalType` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      // Placeholders are numbered from 1 in the column order id, name, subProjectId,
      // subProjectName. A null getter is bound with bindNull rather than passed to bindString, so
      // the column is stored as SQL NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesChemicalType value) {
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
        if (value.getSubProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubProjectName());
        }
      }
    };
    this.__deletionAdapterOfCCMDatabasePropertiesChemicalType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesChemicalType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows are matched on id alone, and the object's other fields play no part. A null id
        // binds NULL, and id = NULL is never true in SQL, so nothing is removed.
        return "DELETE FROM `ccmDatabasePropertiesChemicalType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesChemicalType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesChemicalType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesChemicalType>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash fail this statement with an exception instead of
        // replacing a row. Without that, other rows could be silently overwritten.
        return "UPDATE OR ABORT `ccmDatabasePropertiesChemicalType` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesChemicalType value) {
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
        if (value.getSubProjectId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubProjectId());
        }
        if (value.getSubProjectName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubProjectName());
        }
        // The fifth placeholder is the WHERE id, taken from the same getter as the first. For an
        // object with id "A", both positions receive "A", so the id column is rewritten to its own
        // value.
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
    // All four columns are plain strings, so no type converter classes are needed.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesChemicalType> getCCMDatabasePropertiesChemicalTypes() {
    final String _sql = "SELECT `ccmDatabasePropertiesChemicalType`.`id` AS `id`, `ccmDatabasePropertiesChemicalType`.`name` AS `name`, `ccmDatabasePropertiesChemicalType`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesChemicalType`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesChemicalType";
    // No arguments are bound. The query object comes from Room's pool, and the finally block hands
    // it back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the row count. An empty table yields an empty list, not null.
      final List<CCMDatabasePropertiesChemicalType> _result = new ArrayList<CCMDatabasePropertiesChemicalType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesChemicalType _item;
        final String _tmpId;
        // Column indexes 0 to 3 follow the SELECT order set by the aliases. Checking isNull first
        // turns a NULL column into a Java null before getString is reached.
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
        final String _tmpSubProjectId;
        if (_cursor.isNull(2)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(2);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(3)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(3);
        }
        _item = new CCMDatabasePropertiesChemicalType(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run even if building an item throws, so neither the cursor nor the pooled statement
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesChemicalType> models) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before a transaction is opened.
    __db.assertNotSuspendingTransaction();
    // One transaction for the whole batch makes it all-or-nothing. If the third of five rows
    // fails, setTransactionSuccessful is never reached, and endTransaction rolls back the first
    // two.
    __db.beginTransaction();
    try {
      // The row ids come back in the same order as models.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesChemicalType.insertAndReturnIdsList(models);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesChemicalType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCCMDatabasePropertiesChemicalType.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesChemicalType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This is the SQLite row id reported for the written row. It is committed only if
      // setTransactionSuccessful runs before endTransaction.
      long _result = __insertionAdapterOfCCMDatabasePropertiesChemicalType.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesChemicalType data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows from handle is not passed on. A caller therefore cannot tell
      // whether a row with that id existed.
      __updateAdapterOfCCMDatabasePropertiesChemicalType.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
