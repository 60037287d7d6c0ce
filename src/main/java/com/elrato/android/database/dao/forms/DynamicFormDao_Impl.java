/*
 * Stores DynamicFormItem rows in the dynamicForm table through a Room database, matching rows by
 * categorySlug. The Converters instance turns the Skeleton and HtmlPreview objects into strings on
 * the way in and rebuilds them from strings on the way out. The slug and both update stamps are
 * stored as text. Writes run through prepared adapters, each inside its own transaction, and the
 * lookup reads at most one row for a given slug.
 */
package com.elrato.android.database.dao.forms;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.dynamicforms.DynamicFormItem;
import com.elrato.android.common.models.dynamicforms.HtmlPreview;
import com.elrato.android.common.models.dynamicforms.Skeleton;
import com.elrato.android.database.utils.Converters;

import java.util.Collections;
import java.util.List;

public final class DynamicFormDao_Impl implements DynamicFormDao {
  private final Converters __converters = new Converters();

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DynamicFormItem> __insertionAdapterOfDynamicFormItem;

  private final EntityDeletionOrUpdateAdapter<DynamicFormItem> __deletionAdapterOfDynamicFormItem;

  private final EntityDeletionOrUpdateAdapter<DynamicFormItem> __updateAdapterOfDynamicFormItem;

  public DynamicFormDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE makes a second insert for an existing slug overwrite the stored form rather than
    // fail.
    this.__insertionAdapterOfDynamicFormItem = new EntityInsertionAdapter<DynamicFormItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `dynamicForm` (`categorySlug`,`skeleton`,`htmlPreview`,`updatedAt`,`updatedAtTs`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DynamicFormItem value) {
        if (value.getCategorySlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategorySlug());
        }
        // Skeleton and HtmlPreview each go through their own converter method, and a null result
        // is bound as NULL.
        final String _tmp = __converters.skeletonToString(value.getSkeleton());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.htmlPreviewToString(value.getHtmlPreview());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // updatedAt and updatedAtTs are both bound as strings, with no conversion.
        if (value.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdatedAtTs());
        }
      }
    };
    // Rows are matched on categorySlug alone. A null slug matches nothing, because SQL compares
    // NULL as unknown.
    this.__deletionAdapterOfDynamicFormItem = new EntityDeletionOrUpdateAdapter<DynamicFormItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `dynamicForm` WHERE `categorySlug` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DynamicFormItem value) {
        if (value.getCategorySlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategorySlug());
        }
      }
    };
    // OR ABORT stops the statement on a constraint violation and leaves the row unchanged.
    this.__updateAdapterOfDynamicFormItem = new EntityDeletionOrUpdateAdapter<DynamicFormItem>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `dynamicForm` SET `categorySlug` = ?,`skeleton` = ?,`htmlPreview` = ?,`updatedAt` = ?,`updatedAtTs` = ? WHERE `categorySlug` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DynamicFormItem value) {
        if (value.getCategorySlug() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCategorySlug());
        }
        final String _tmp = __converters.skeletonToString(value.getSkeleton());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.htmlPreviewToString(value.getHtmlPreview());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        if (value.getUpdatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUpdatedAt());
        }
        if (value.getUpdatedAtTs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUpdatedAtTs());
        }
        // The slug fills both SET and WHERE, so an item with slug "x" rewrites the row keyed "x"
        // and update never changes a row's key.
        if (value.getCategorySlug() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCategorySlug());
        }
      }
    };
  }

  /**
   * Runs the insert in its own transaction, which commits only when setTransactionSuccessful is
   * reached, so an exception rolls it back. Returns the SQLite row id.
   */
  @Override
  public long insert(final DynamicFormItem aDynamicFormItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfDynamicFormItem.insertAndReturnId(aDynamicFormItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is one transaction, so one failing item rolls back the batch. Ids come back in
   * input order.
   */
  @Override
  public List<Long> insertList(final List<? extends DynamicFormItem> lists) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDynamicFormItem.insertAndReturnIdsList(lists);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes the matching row, if there is one; the affected count is not returned.
   */
  @Override
  public void delete(final DynamicFormItem aDynamicFormItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfDynamicFormItem.handle(aDynamicFormItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites every column of the row with the same slug. If no such row exists, nothing changes
   * and no error is raised.
   */
  @Override
  public void update(final DynamicFormItem aDynamicFormItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfDynamicFormItem.handle(aDynamicFormItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DynamicFormItem getDynamicForm(final String slug) {
    // SELECT * gives no fixed column order, so the column indices are looked up by name below.
    final String _sql = "SELECT * FROM dynamicForm WHERE categorySlug = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null slug is bound as NULL, which equals nothing in SQL, so the method then returns null.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws at once if the result lacks one of these columns, instead of
      // returning -1 and failing later.
      final int _cursorIndexOfCategorySlug = CursorUtil.getColumnIndexOrThrow(_cursor, "categorySlug");
      final int _cursorIndexOfSkeleton = CursorUtil.getColumnIndexOrThrow(_cursor, "skeleton");
      final int _cursorIndexOfHtmlPreview = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlPreview");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfUpdatedAtTs = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAtTs");
      final DynamicFormItem _result;
      // Only the first row is read. A slug with no row gives null, so callers must handle a
      // missing form.
      if(_cursor.moveToFirst()) {
        final String _tmpCategorySlug;
        if (_cursor.isNull(_cursorIndexOfCategorySlug)) {
          _tmpCategorySlug = null;
        } else {
          _tmpCategorySlug = _cursor.getString(_cursorIndexOfCategorySlug);
        }
        final Skeleton _tmpSkeleton;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfSkeleton)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfSkeleton);
        }
        // stringToSkeleton also receives null for a NULL column, so its result decides what a
        // missing skeleton becomes.
        _tmpSkeleton = __converters.stringToSkeleton(_tmp);
        final HtmlPreview _tmpHtmlPreview;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHtmlPreview)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfHtmlPreview);
        }
        _tmpHtmlPreview = __converters.stringToHtmlPreview(_tmp_1);
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpUpdatedAtTs;
        if (_cursor.isNull(_cursorIndexOfUpdatedAtTs)) {
          _tmpUpdatedAtTs = null;
        } else {
          _tmpUpdatedAtTs = _cursor.getString(_cursorIndexOfUpdatedAtTs);
        }
        // Fields are passed in the same order as the table's columns.
        _result = new DynamicFormItem(_tmpCategorySlug,_tmpSkeleton,_tmpHtmlPreview,_tmpUpdatedAt,_tmpUpdatedAtTs);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This cleanup runs even if a converter throws, closing the cursor and releasing the pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No converters need to be supplied from outside, because Converters is created in the field
   * above.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
