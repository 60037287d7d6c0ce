/*
 * Handles storage for CCMDatabasePropertiesDownstreamTieInType objects in the
 * ccmDbPtyDownstreamTieInType table via Room. The table holds four string columns: id, name,
 * sub_project_id and sub_project_name. Three reusable statement adapters are set up in the
 * constructor against one shared RoomDatabase: insert-or-replace, delete by id, and update by id.
 * Each write method wraps its adapter call in a transaction that commits only if the call returns.
 * The single read method lists every row, mapped by column position.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamTieInType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesDownstreamTieInTypeDao_Impl implements
        CCMDatabasePropertiesDownstreamTieInTypeDao {
  // The one database behind every adapter, query and transaction in this class.
  private final RoomDatabase db;

  // Serves both insert and insertList, so both replace a clashing row rather than fail.
  private final EntityInsertionAdapter<CCMDatabasePropertiesDownstreamTieInType> __insertionAdapterOfCCMDatabasePropertiesDownstreamTieInType;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamTieInType> __deletionAdapterOfCCMDatabasePropertiesDownstreamTieInType;

  // Rewrites all four columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamTieInType> __updateAdapterOfCCMDatabasePropertiesDownstreamTieInType;

  public CCMDatabasePropertiesDownstreamTieInTypeDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCCMDatabasePropertiesDownstreamTieInType = new EntityInsertionAdapter<CCMDatabasePropertiesDownstreamTieInType>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a unique or primary key
        // replaces it. Writing the same key twice leaves one row with the later values.
        return "INSERT OR REPLACE INTO `ccmDbPtyDownstreamTieInType` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamTieInType value) {
        // A null field is bound as SQL NULL, because bindString does not take null. Positions 1 to
        // 4 line up with the column list in the INSERT.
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
    this.__deletionAdapterOfCCMDatabasePropertiesDownstreamTieInType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamTieInType>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id decides which row goes. A null id compares as id = NULL, which matches no
        // row, so the call deletes nothing without error.
        return "DELETE FROM `ccmDbPtyDownstreamTieInType` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamTieInType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesDownstreamTieInType = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamTieInType>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT turns a constraint violation into an exception. An id with no matching row
        // changes nothing and raises nothing.
        return "UPDATE OR ABORT `ccmDbPtyDownstreamTieInType` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamTieInType value) {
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
        // The WHERE id is bound from the same getter as the SET id, so the row's id stays as it
        // was and only an existing row is touched.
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
    // All four columns are strings, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesDownstreamTieInType> getCCMDatabasePropertiesDownstreamTieInTypes(
      ) {
    // The reads below use indexes 0 to 3 in the same order as these aliased columns; keep both in
    // step.
    final String _sql = "SELECT `ccmDbPtyDownstreamTieInType`.`id` AS `id`, `ccmDbPtyDownstreamTieInType`.`name` AS `name`, `ccmDbPtyDownstreamTieInType`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyDownstreamTieInType`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyDownstreamTieInType";
    // No placeholders are used, so no arguments are bound; release in finally returns the
    // statement to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count. With no rows, an empty list is returned,
      // never null.
      final List<CCMDatabasePropertiesDownstreamTieInType> _result = new ArrayList<CCMDatabasePropertiesDownstreamTieInType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_id;
        // NULL is checked before getString, so an empty column reaches the model as a null field.
        if (_cursor.isNull(0)) {
          _item_id = null;
        } else {
          _item_id = _cursor.getString(0);
        }
        final String _item_name;
        if (_cursor.isNull(1)) {
          _item_name = null;
        } else {
          _item_name = _cursor.getString(1);
        }
        final String _item_sub_project_id;
        if (_cursor.isNull(2)) {
          _item_sub_project_id = null;
        } else {
          _item_sub_project_id = _cursor.getString(2);
        }
        final String _item_sub_project_name;
        if (_cursor.isNull(3)) {
          _item_sub_project_name = null;
        } else {
          _item_sub_project_name = _cursor.getString(3);
        }
        // The model constructor takes its fields by position, so the argument order must match its
        // parameters.
        final CCMDatabasePropertiesDownstreamTieInType _item = new CCMDatabasePropertiesDownstreamTieInType(_item_id,_item_name,_item_sub_project_id,_item_sub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether or not mapping throws, closing the cursor and releasing the statement.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesDownstreamTieInType> list) {
    // Throws if called from within a suspending Room transaction.
    this.db.assertNotSuspendingTransaction();
    // One transaction covers the whole list, so a failure on any element rolls back all of them.
    this.db.beginTransaction();
    try {
      // Returns the SQLite row ids in the same order as the input list.
      final List<Long> _result = this.__insertionAdapterOfCCMDatabasePropertiesDownstreamTieInType.insertAndReturnIdsList(list);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesDownstreamTieInType mCCMDbPtyDownstreamTieInType) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The count of deleted rows that handle returns is ignored here.
      this.__deletionAdapterOfCCMDatabasePropertiesDownstreamTieInType.handle(mCCMDbPtyDownstreamTieInType);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesDownstreamTieInType ccmDatabaseProperty) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The value is SQLite's row id for the written row, distinct from the string id.
      final long _result = this.__insertionAdapterOfCCMDatabasePropertiesDownstreamTieInType.insertAndReturnId(ccmDatabaseProperty);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesDownstreamTieInType ccmDatabaseProperty) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // If the update throws, the success flag is never set and endTransaction rolls it back.
      this.__updateAdapterOfCCMDatabasePropertiesDownstreamTieInType.handle(ccmDatabaseProperty);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
