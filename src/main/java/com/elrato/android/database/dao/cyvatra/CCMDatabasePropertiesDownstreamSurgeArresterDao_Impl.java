/*
 * Stores and loads CCMDatabasePropertiesDownstreamSurgeArrester objects in the
 * ccmDbPtyDownstreamSurgeArrester table through Room. The table has four text columns: id, name,
 * sub_project_id and sub_project_name. The constructor builds an insert, a delete and an update
 * statement adapter once, against the shared RoomDatabase. Each write method runs one of those
 * adapters inside its own transaction, so a write that throws is rolled back. The read method
 * turns every row of the table into a new model object by fixed column position.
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

import com.elrato.android.common.models.masterdata.CCMDatabasePropertiesDownstreamSurgeArrester;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CCMDatabasePropertiesDownstreamSurgeArresterDao_Impl implements
        CCMDatabasePropertiesDownstreamSurgeArresterDao {
  // Shared by the three adapters and by every method, so all statements and transactions run
  // against this one database.
  private final RoomDatabase db;

  // Created once and reused by both insert and insertList, so single and bulk inserts follow the
  // same replace-on-conflict rule.
  private final EntityInsertionAdapter<CCMDatabasePropertiesDownstreamSurgeArrester> __insertionAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester;

  // Picks the row by id alone, so the passed object's other fields play no part in what is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamSurgeArrester> __deletionAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester;

  private final EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamSurgeArrester> __updateAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester;

  public CCMDatabasePropertiesDownstreamSurgeArresterDao_Impl(@NonNull final RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester = new EntityInsertionAdapter<CCMDatabasePropertiesDownstreamSurgeArrester>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes an insert that clashes on a unique or primary key remove the old row
        // and write the new one instead of failing. Inserting the same key twice therefore leaves
        // a single row holding the later values.
        return "INSERT OR REPLACE INTO `ccmDbPtyDownstreamSurgeArrester` (`id`,`name`,`sub_project_id`,`sub_project_name`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamSurgeArrester value) {
        // bindString does not accept null, so each getter is checked first and a null field is
        // stored as SQL NULL. Indexes 1 to 4 must match the column order in the INSERT text.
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
    this.__deletionAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamSurgeArrester>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // A null id binds as NULL, and id = NULL is never true in SQL, so nothing is deleted and
        // no error is raised.
        return "DELETE FROM `ccmDbPtyDownstreamSurgeArrester` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamSurgeArrester value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester = new EntityDeletionOrUpdateAdapter<CCMDatabasePropertiesDownstreamSurgeArrester>(db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception. An object
        // whose id matches no row updates nothing, silently.
        return "UPDATE OR ABORT `ccmDbPtyDownstreamSurgeArrester` SET `id` = ?,`name` = ?,`sub_project_id` = ?,`sub_project_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final CCMDatabasePropertiesDownstreamSurgeArrester value) {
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
        // The fifth placeholder feeds the WHERE clause from the same getter as the first, so an
        // update never changes a row's id; it only rewrites the row that already has that id.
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
    // Every column is bound and read as a plain string, so no type converters are required and the
    // list is empty.
    return Collections.emptyList();
  }

  @Override
  public List<CCMDatabasePropertiesDownstreamSurgeArrester> getCCMDatabasePropertiesDownstreamSurgeArresters(
      ) {
    // The cursor indexes 0 to 3 used below follow the order of these aliased columns. Reordering
    // the SELECT means reordering the reads to match.
    final String _sql = "SELECT `ccmDbPtyDownstreamSurgeArrester`.`id` AS `id`, `ccmDbPtyDownstreamSurgeArrester`.`name` AS `name`, `ccmDbPtyDownstreamSurgeArrester`.`sub_project_id` AS `sub_project_id`, `ccmDbPtyDownstreamSurgeArrester`.`sub_project_name` AS `sub_project_name` FROM ccmDbPtyDownstreamSurgeArrester";
    // The query has no placeholders, hence zero arguments. The pooled query object is handed back
    // by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // The row count sizes the list up front; an empty table gives an empty list, not null.
      final List<CCMDatabasePropertiesDownstreamSurgeArrester> _result = new ArrayList<CCMDatabasePropertiesDownstreamSurgeArrester>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_id;
        // Each column is tested for NULL before getString, so a SQL NULL reaches the model as a
        // null field.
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
        // The model constructor is called positionally in the order id, name, sub_project_id,
        // sub_project_name, and must keep that order.
        final CCMDatabasePropertiesDownstreamSurgeArrester _item = new CCMDatabasePropertiesDownstreamSurgeArrester(_item_id,_item_name,_item_sub_project_id,_item_sub_project_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is always closed and the statement
      // always released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends CCMDatabasePropertiesDownstreamSurgeArrester> list) {
    // Room check that throws when this blocking call is made from inside a suspending transaction.
    this.db.assertNotSuspendingTransaction();
    // The whole list is written under one transaction: if any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row of the list.
    this.db.beginTransaction();
    try {
      // Yields one SQLite row id per element, in list order.
      final List<Long> _result = this.__insertionAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester.insertAndReturnIdsList(list);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void delete(final CCMDatabasePropertiesDownstreamSurgeArrester mCCMDbPtyDownstreamSurgeArrester) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__deletionAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester.handle(mCCMDbPtyDownstreamSurgeArrester);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public long insert(final CCMDatabasePropertiesDownstreamSurgeArrester ccmDatabaseProperty) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // The returned long is the SQLite row id, not the string id column.
      final long _result = this.__insertionAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester.insertAndReturnId(ccmDatabaseProperty);
      this.db.setTransactionSuccessful();
      return _result;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void update(final CCMDatabasePropertiesDownstreamSurgeArrester ccmDatabaseProperty) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // If OR ABORT throws, setTransactionSuccessful is never reached and endTransaction undoes
      // the update.
      this.__updateAdapterOfCCMDatabasePropertiesDownstreamSurgeArrester.handle(ccmDatabaseProperty);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }
}
