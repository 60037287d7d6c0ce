/*
 * Maps rows of the ccmDatabasePropertiesReferenceElectrode table, which has four text columns
 * keyed by id, to and from CCMDatabasePropertiesReferenceElectrode objects through Room. The
 * constructor builds three statement adapters over the one shared RoomDatabase. Each adapter pairs
 * a fixed SQL string with a bind method that fills its placeholders from the entity's getters.
 * Each write method first asserts it is not inside a suspending transaction, then opens a
 * transaction, runs one adapter, marks the transaction successful and ends it in a finally block,
 * so a thrown exception leaves nothing committed. The read method runs a plain SELECT and builds
 * one entity per row.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesReferenceElectrode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesReferenceElectrodeDao_Impl implements CCMDatabasePropertiesReferenceElectrodeDao {
  // Shared by the three adapters and by every query method, so all transactions and cursors in
  // this class run on this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesReferenceElectrode> __insertionAdapterOfCCMDatabasePropertiesReferenceElectrode;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesReferenceElectrode> __deletionAdapterOfCCMDatabasePropertiesReferenceElectrode;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesReferenceElectrode> __updateAdapterOfCCMDatabasePropertiesReferenceElectrode;

  public CCMDatabasePropertiesReferenceElectrodeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Used by both insert and insertList, so single and batch inserts follow the same
    // replace-on-conflict rule.
    this.__insertionAdapterOfCCMDatabasePropertiesReferenceElectrode = new EntityInsertionAdapter<CCMDatabasePropertiesReferenceElectrode>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means an entity whose id already exists overwrites the stored row instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `ccmDatabasePropertiesReferenceElectrode` (`id`,`name`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?)";
      }

      // Slot indexes are 1-based and must follow the column list of the INSERT. A null field is
      // bound with bindNull, and only non-null strings reach bindString.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesReferenceElectrode entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getSubProjectId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubProjectName());
        }
      }
    };
    this.__deletionAdapterOfCCMDatabasePropertiesReferenceElectrode = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesReferenceElectrode>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only id is bound, so a row is removed when its id matches. The name and subproject
        // fields of the passed entity play no part.
        return "DELETE FROM `ccmDatabasePropertiesReferenceElectrode` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesReferenceElectrode entity) {
        // A null id binds NULL, and id = NULL is never true in SQL, so deleting such an entity
        // removes no row.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesReferenceElectrode = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesReferenceElectrode>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The key appears twice. Slot 1 sets id and slot 5 selects the row, and both take the
        // entity's current id, so the row keeps its key and only the other three columns change.
        // OR ABORT makes a constraint failure abort this statement.
        return "UPDATE OR ABORT `ccmDatabasePropertiesReferenceElectrode` SET `id` = ?,`name` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMDatabasePropertiesReferenceElectrode entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getSubProjectId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubProjectName());
        }
        // Slot 5 feeds the WHERE clause. For an entity with id "a1", slots 1 and 5 both receive
        // "a1", so the row with id "a1" is rewritten in place. A null id matches no row.
        if (entity.getId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getId());
        }
      }
    };
  }

  // Empty because every column is read and written as a plain String, which needs no type
  // converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesReferenceElectrode> getCCMDatabasePropertiesReferenceElectrodes(
      ) {
    // The order of the select list fixes the cursor indexes used below: 0 id, 1 name, 2
    // subProjectId, 3 subProjectName.
    final String _sql = "SELECT `ccmDatabasePropertiesReferenceElectrode`.`id` AS `id`, `ccmDatabasePropertiesReferenceElectrode`.`name` AS `name`, `ccmDatabasePropertiesReferenceElectrode`.`subProjectId` AS `subProjectId`, `ccmDatabasePropertiesReferenceElectrode`.`subProjectName` AS `subProjectName` FROM ccmDatabasePropertiesReferenceElectrode";
    // Takes zero bind arguments, since the query has no placeholders. The acquired statement is
    // handed back by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count up front. An empty table yields an empty list, never null.
      final List<CCMDatabasePropertiesReferenceElectrode> _result = new ArrayList<CCMDatabasePropertiesReferenceElectrode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CCMDatabasePropertiesReferenceElectrode _item;
        final String _tmpId;
        // Each column is checked for NULL before it is read, so a missing value stays null in the
        // entity.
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
        _item = new CCMDatabasePropertiesReferenceElectrode(_tmpId,_tmpName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally, so the cursor and the statement are both freed even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // All elements are inserted inside one transaction, so if any insert throws, none of the list is
  // kept. The result holds one row id per inserted element.
  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesReferenceElectrode> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesReferenceElectrode.insertAndReturnIdsList(list);
      // Must come after the write and before endTransaction, because without it endTransaction
      // rolls the work back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The number of rows removed is not passed back to the caller. An id that is not stored simply
  // changes nothing.
  @Override
  public void delete(final CCMDatabasePropertiesReferenceElectrode entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCCMDatabasePropertiesReferenceElectrode.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the SQLite row id of the written row. Because of OR REPLACE, an existing id is
  // overwritten rather than rejected.
  @Override
  public long insert(final CCMDatabasePropertiesReferenceElectrode entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCCMDatabasePropertiesReferenceElectrode.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // As in delete, the affected-row count is dropped, so updating an entity whose id is not stored
  // changes nothing and gives no signal.
  @Override
  public void update(final CCMDatabasePropertiesReferenceElectrode entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCCMDatabasePropertiesReferenceElectrode.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
