/*
 * Persists CCMDatabasePropertiesSiteReferenceElectrode objects in the
 * ccmDbPtySiteReferenceElectrode table through Room, with id, name, sub_project_id and
 * sub_project_name held as strings. Three adapters built in the constructor turn an object into
 * SQL parameters: insert-or-replace binds four values, delete binds the id, and update binds the
 * four values followed by the id again for its WHERE clause. The public write methods each open a
 * transaction, run one adapter and commit, so a throwing adapter leaves nothing behind. The reader
 * walks a cursor over a full-table SELECT and returns a fresh list of new objects.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesSiteReferenceElectrode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesSiteReferenceElectrodeDao_Impl implements CCMDatabasePropertiesSiteReferenceElectrodeDao {
  // Shared by the three adapters and the reader; every statement in this class runs against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CCMDatabasePropertiesSiteReferenceElectrode> __insertionAdapterOfCCMDatabasePropertiesSiteReferenceElectrode;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteReferenceElectrode> __deletionAdapterOfCCMDatabasePropertiesSiteReferenceElectrode;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteReferenceElectrode> __updateAdapterOfCCMDatabasePropertiesSiteReferenceElectrode;

  public CCMDatabasePropertiesSiteReferenceElectrodeDao_Impl(
      @NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The insert adapter's statement text is prepared once and reused for each object it binds.
    this.__insertionAdapterOfCCMDatabasePropertiesSiteReferenceElectrode = new EntityInsertionAdapter<CCMDatabasePropertiesSiteReferenceElectrode>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A constraint clash, such as a repeated id, replaces the stored row instead of raising an
        // error.
        return "INSERT OR REPLACE INTO `ccmDbPtySiteReferenceElectrode` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteReferenceElectrode value) {
        // Each field takes the placeholder matching its position in the column list; null fields
        // become SQL NULL.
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
    this.__deletionAdapterOfCCMDatabasePropertiesSiteReferenceElectrode = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteReferenceElectrode>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matching is by id only; a null id is bound as NULL, which matches no row, so nothing is
        // deleted.
        return "DELETE FROM `ccmDbPtySiteReferenceElectrode` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteReferenceElectrode value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesSiteReferenceElectrode = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesSiteReferenceElectrode>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column, id included, is rewritten, and the row is found by the same id; a
        // constraint clash aborts and throws.
        return "UPDATE OR ABORT `ccmDbPtySiteReferenceElectrode` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesSiteReferenceElectrode value) {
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
        // This binding feeds the WHERE clause; it repeats placeholder 1, so the id used to find
        // the row is the id written back to it.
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
    // The DAO uses no type converters, because all four columns travel as plain strings.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesSiteReferenceElectrode> getCCMDatabasePropertiesSiteReferenceElectrodes(
      ) {
    final String _sql = "SELECT `ccmDbPtySiteReferenceElectrode`.`id` AS `id`, `ccmDbPtySiteReferenceElectrode`.`name` AS `name`, `ccmDbPtySiteReferenceElectrode`.`sub_project_id` AS `sub_project_id`, `ccmDbPtySiteReferenceElectrode`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtySiteReferenceElectrode";
    // Zero bound arguments; the statement comes from a pool and goes back there in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when called inside a suspending coroutine transaction, because this blocking read
    // cannot take part in it.
    __db.assertNotSuspendingTransaction();
    // No cursor copy is made and no cancellation signal is attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Pre-sized to the row count; an empty table gives an empty list.
      final List<CCMDatabasePropertiesSiteReferenceElectrode> _result = new ArrayList<CCMDatabasePropertiesSiteReferenceElectrode>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId;
        // Index 0 is id, 1 name, 2 sub_project_id and 3 sub_project_name, in the alias order of
        // the SELECT.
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
        // Fields go to the constructor in the same id, name, sub_project_id, sub_project_name
        // order as the columns.
        final CCMDatabasePropertiesSiteReferenceElectrode _item = new CCMDatabasePropertiesSiteReferenceElectrode(_tmpId,_tmpName,_tmpSub_project_id,_tmpSub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on error, so the cursor is closed and the statement released either
      // way.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(
      final List<? extends CCMDatabasePropertiesSiteReferenceElectrode> objList) {
    __db.assertNotSuspendingTransaction();
    // The list is written in one transaction: with five objects and a failure on the fourth, none
    // of the five rows stay.
    __db.beginTransaction();
    try {
      // Yields the row ids in input order; an empty objList gives an empty list.
      final List<Long> _result = __insertionAdapterOfCCMDatabasePropertiesSiteReferenceElectrode.insertAndReturnIdsList(objList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Reached with no commit flag after an exception, this ends the transaction by rolling it
      // back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesSiteReferenceElectrode obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded, so the caller cannot tell whether any row matched.
      __deletionAdapterOfCCMDatabasePropertiesSiteReferenceElectrode.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesSiteReferenceElectrode obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Under INSERT OR REPLACE, a clash on an existing row still returns the id of the newly
      // written row.
      final long _result = __insertionAdapterOfCCMDatabasePropertiesSiteReferenceElectrode.insertAndReturnId(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesSiteReferenceElectrode obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of updated rows is dropped; an id not stored updates nothing and still returns
      // normally.
      __updateAdapterOfCCMDatabasePropertiesSiteReferenceElectrode.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
