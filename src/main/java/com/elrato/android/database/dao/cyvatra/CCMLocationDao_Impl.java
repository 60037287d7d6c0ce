/*
 * Keeps location records in the ccmLocation table through Room, mapping five String fields, and
 * keys delete and update on locationId rather than on databaseSlug. Besides insert, delete, update
 * and read-all, it holds one reusable statement that prunes locations whose subProjectId has no
 * matching id in the subProject table. All adapters and that statement are built once in the
 * constructor over a single RoomDatabase, and each write runs in its own transaction that commits
 * only if the statement completes.
 */
package com.elrato.android.database.dao.cyvatra;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.cyvatra.CCMLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CCMLocationDao_Impl implements CCMLocationDao {
  /**
   * Database handle shared by the adapters, the prune statement and the read query.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMLocation> __insertionAdapterOfCCMLocation;

  private final EntityDeletionOrUpdateAdapter<CCMLocation> __deletionAdapterOfCCMLocation;

  private final EntityDeletionOrUpdateAdapter<CCMLocation> __updateAdapterOfCCMLocation;

  /**
   * Compiled once and reused: acquire hands it out and release must return it, which
   * deleteBuSupProjectsIds does in its outer finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBuSupProjectsIds;

  public CCMLocationDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCCMLocation = new EntityInsertionAdapter<CCMLocation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row that conflicts on a uniqueness or primary key constraint is replaced, not
        // rejected, so inserting a clashing location overwrites the earlier row.
        return "INSERT OR REPLACE INTO `ccmLocation` (`databaseSlug`,`locationId`,`locationName`,`subProjectId`,`subProjectName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMLocation entity) {
        // Null fields bind SQL NULL; placeholders 1 to 5 follow the insert's column order.
        if (entity.getDatabaseSlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDatabaseSlug());
        }
        if (entity.getLocationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLocationId());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocationName());
        }
        if (entity.getSubProjectId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubProjectName());
        }
      }
    };
    this.__deletionAdapterOfCCMLocation = new EntityDeletionOrUpdateAdapter<CCMLocation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matching is on locationId alone, so databaseSlug plays no part, and a null locationId
        // binds NULL and deletes nothing.
        return "DELETE FROM `ccmLocation` WHERE `locationId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMLocation entity) {
        if (entity.getLocationId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLocationId());
        }
      }
    };
    this.__updateAdapterOfCCMLocation = new EntityDeletionOrUpdateAdapter<CCMLocation>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which rolls back the transaction opened in
        // update.
        return "UPDATE OR ABORT `ccmLocation` SET `databaseSlug` = ?,`locationId` = ?,`locationName` = ?,`subProjectId` = ?,`subProjectName` = ? WHERE `locationId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CCMLocation entity) {
        if (entity.getDatabaseSlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDatabaseSlug());
        }
        if (entity.getLocationId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getLocationId());
        }
        if (entity.getLocationName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLocationName());
        }
        if (entity.getSubProjectId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSubProjectId());
        }
        if (entity.getSubProjectName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubProjectName());
        }
        // locationId is bound at 2 and at 6 with the same value, so the update finds the row by
        // its current locationId and never changes it; no matching row means nothing changes.
        if (entity.getLocationId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLocationId());
        }
      }
    };
    this.__preparedStmtOfDeleteBuSupProjectsIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // NOT IN carries SQL's NULL rules. With subProject ids A and B, locations on A, B and C
        // lose only the C row. If subProject is empty, NOT IN an empty set is true for every row,
        // so all locations go. If subProject.id holds a NULL, the test is never true and nothing
        // is deleted, and a location whose subProjectId is NULL is kept unless subProject is
        // empty.
        final String _query = "delete from ccmLocation where subProjectId not in (select id from subProject)";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty since every field is a String needing no conversion.
    return Collections.emptyList();
  }

  @Override
  public void deleteBuSupProjectsIds() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens so the outer finally can return it even when
    // beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBuSupProjectsIds.acquire();
    try {
      __db.beginTransaction();
      try {
        // The count of deleted rows that executeUpdateDelete returns is not passed on to the
        // caller.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteBuSupProjectsIds.release(_stmt);
    }
  }

  @Override
  public List<CCMLocation> getCCMLocations() {
    // Fields are read by position 0 to 4 in this select order, so editing the list means updating
    // those indices.
    final String _sql = "SELECT `ccmLocation`.`databaseSlug` AS `databaseSlug`, `ccmLocation`.`locationId` AS `locationId`, `ccmLocation`.`locationName` AS `locationName`, `ccmLocation`.`subProjectId` AS `subProjectId`, `ccmLocation`.`subProjectName` AS `subProjectName` FROM ccmLocation ";
    // Zero bind arguments; the pooled query is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Presized to the row count; an empty table yields an empty list.
      final List<CCMLocation> _result = new ArrayList<CCMLocation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CCMLocation _item;
        final String _tmpDatabaseSlug;
        // NULL columns become null Strings, so any of the five fields may be null.
        if (_cursor.isNull(0)) {
          _tmpDatabaseSlug = null;
        } else {
          _tmpDatabaseSlug = _cursor.getString(0);
        }
        final String _tmpLocationId;
        if (_cursor.isNull(1)) {
          _tmpLocationId = null;
        } else {
          _tmpLocationId = _cursor.getString(1);
        }
        final String _tmpLocationName;
        if (_cursor.isNull(2)) {
          _tmpLocationName = null;
        } else {
          _tmpLocationName = _cursor.getString(2);
        }
        final String _tmpSubProjectId;
        if (_cursor.isNull(3)) {
          _tmpSubProjectId = null;
        } else {
          _tmpSubProjectId = _cursor.getString(3);
        }
        final String _tmpSubProjectName;
        if (_cursor.isNull(4)) {
          _tmpSubProjectName = null;
        } else {
          _tmpSubProjectName = _cursor.getString(4);
        }
        _item = new CCMLocation(_tmpDatabaseSlug,_tmpLocationId,_tmpLocationName,_tmpSubProjectId,_tmpSubProjectName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts the whole list in one transaction, all or nothing, returning one row id per element in
   * input order; an empty list returns an empty list.
   */
  @Override
  public List<Long> insertList(final List<? extends CCMLocation> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCCMLocation.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMLocation ccmLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Whether a row matched is not reported, since the deleted count is dropped.
      __deletionAdapterOfCCMLocation.handle(ccmLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMLocation ccmLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The value returned is SQLite's row id, not locationId.
      final long _result = __insertionAdapterOfCCMLocation.insertAndReturnId(ccmLocation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMLocation ccmLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A constraint failure throws here and endTransaction then rolls back; the updated-row count
      // is not returned.
      __updateAdapterOfCCMLocation.handle(ccmLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
