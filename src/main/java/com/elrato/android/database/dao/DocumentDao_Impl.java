/*
 * Stores, queries, updates and deletes Document rows in the SQLite table document through Room.
 * The constructor builds one insert adapter, one delete adapter, two update adapters and five
 * reusable SQL statements on the shared RoomDatabase. Each public method binds its arguments to
 * one of these, or to a pooled RoomSQLiteQuery, runs it, and hands the statement back. Every write
 * runs in its own transaction that is marked successful only after the statement returns, so a
 * thrown error rolls it back. The search and count queries share one filter, so a page list and
 * its total agree.
 */
package com.elrato.android.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.elrato.android.common.models.cyvatra.Document;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All access goes through the one RoomDatabase passed in. The adapters and statements held below
 * are created once per instance and reused by every call, so the placeholder positions in each SQL
 * string must stay in step with the bind code that fills them.
 */
public final class DocumentDao_Impl implements DocumentDao {
  /**
   * Database that every adapter, statement and query here runs against; it also provides the
   * begin, success and end transaction calls each write uses.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertList; because its SQL is INSERT OR REPLACE, a conflicting row is
   * replaced instead of failing the insert.
   */
  private final EntityInsertionAdapter<Document> __insertionAdapterOfDocument;

  /**
   * Deletes the row whose id equals the passed Document's id; used by delete.
   */
  private final EntityDeletionOrUpdateAdapter<Document> __deletionAdapterOfDocument;

  /**
   * Full-row update that fails on a constraint conflict (OR ABORT); used by update.
   */
  private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocument;

  /**
   * Full-row update that removes conflicting rows instead of failing (OR REPLACE); used by
   * updateDocument.
   */
  private final EntityDeletionOrUpdateAdapter<Document> __updateAdapterOfDocumentReplace;

  /**
   * Reusable statement for updateDocumentById; each use pairs acquire with release so the next
   * caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentById;

  /**
   * Reusable statement for deleteDocumentById, which takes the id directly rather than a whole
   * Document.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocumentById;

  /**
   * Reusable statement for updateDocumentAssetId.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentAssetId;

  /**
   * Reusable statement for updateDocumentsStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDocumentsStatus;

  /**
   * Reusable statement for deleteDocumentByAssetIdAndSlug.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDocumentByAssetIdAndSlug;

  public DocumentDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocument = new EntityInsertionAdapter<Document>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The last placeholder passes through nullif, so an id of 0 is stored as SQL NULL and the
        // row goes in without an explicit id. Any other id is written as given. For example, id 0
        // is inserted with NULL, while id 7 is inserted as 7 and, under OR REPLACE, first removes
        // any existing row it collides with on a unique key.
        return "INSERT OR REPLACE INTO `document` (`assetCategoryId`,`assetId`,`slug`,`documentName`,`documentDescription`,`documentPath`,`fileType`,`mimeType`,`syncStatus`,`showOnMap`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Document value) {
        // Positions follow the INSERT column list: 1 assetCategoryId through 9 syncStatus. Each
        // nullable string is bound with bindNull or bindString, so a null getter value is stored
        // as SQL NULL rather than as text.
        if (value.getAssetCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAssetCategoryId());
        }
        if (value.getAssetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAssetId());
        }
        if (value.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSlug());
        }
        if (value.getDocumentName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDocumentName());
        }
        if (value.getDocumentDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDocumentDescription());
        }
        if (value.getDocumentPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDocumentPath());
        }
        if (value.getFileType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFileType());
        }
        if (value.getMimeType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMimeType());
        }
        if (value.getSyncStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSyncStatus());
        }
        // The boolean is stored as 1 or 0; the read methods turn it back with a nonzero test.
        final int _tmp = value.getShowOnMap() ? 1 : 0;
        statement.bindLong(10, _tmp);
        // Bound raw here, because the nullif in the SQL is what turns 0 into NULL.
        statement.bindLong(11, value.getId());
      }
    };
    this.__deletionAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matching uses only the id, so the other fields of the passed Document play no part in
        // which row is removed.
        return "DELETE FROM `document` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Document value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDocument = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception. The
        // caller's transaction then rolls it back.
        return "UPDATE OR ABORT `document` SET `assetCategoryId` = ?,`assetId` = ?,`slug` = ?,`documentName` = ?,`documentDescription` = ?,`documentPath` = ?,`fileType` = ?,`mimeType` = ?,`syncStatus` = ?,`showOnMap` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Document value) {
        // Same order as the SET list; positions 1 to 10 must stay aligned with the column names in
        // the query above.
        if (value.getAssetCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAssetCategoryId());
        }
        if (value.getAssetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAssetId());
        }
        if (value.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSlug());
        }
        if (value.getDocumentName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDocumentName());
        }
        if (value.getDocumentDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDocumentDescription());
        }
        if (value.getDocumentPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDocumentPath());
        }
        if (value.getFileType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFileType());
        }
        if (value.getMimeType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMimeType());
        }
        if (value.getSyncStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSyncStatus());
        }
        final int _tmp = value.getShowOnMap() ? 1 : 0;
        statement.bindLong(10, _tmp);
        // Position 11 sets id to the entity's own id, and position 12 selects the row by that same
        // id, so the id itself never changes. A Document whose id matches no row updates nothing
        // and raises no error.
        statement.bindLong(11, value.getId());
        statement.bindLong(12, value.getId());
      }
    };
    this.__updateAdapterOfDocumentReplace = new EntityDeletionOrUpdateAdapter<Document>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that if the new values collide with a unique key of another row, that
        // other row is deleted and this update proceeds.
        return "UPDATE OR REPLACE `document` SET `assetCategoryId` = ?,`assetId` = ?,`slug` = ?,`documentName` = ?,`documentDescription` = ?,`documentPath` = ?,`fileType` = ?,`mimeType` = ?,`syncStatus` = ?,`showOnMap` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final Document value) {
        if (value.getAssetCategoryId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getAssetCategoryId());
        }
        if (value.getAssetId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAssetId());
        }
        if (value.getSlug() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSlug());
        }
        if (value.getDocumentName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDocumentName());
        }
        if (value.getDocumentDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDocumentDescription());
        }
        if (value.getDocumentPath() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDocumentPath());
        }
        if (value.getFileType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getFileType());
        }
        if (value.getMimeType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMimeType());
        }
        if (value.getSyncStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getSyncStatus());
        }
        final int _tmp = value.getShowOnMap() ? 1 : 0;
        statement.bindLong(10, _tmp);
        // As in the abort variant, both id positions take the same value, so this selects by id
        // and leaves the id unchanged.
        statement.bindLong(11, value.getId());
        statement.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfUpdateDocumentById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes four columns of the row with the given id. The columns assetCategoryId, assetId,
        // slug, fileType, mimeType and showOnMap keep their stored values.
        final String _query = "UPDATE document SET documentName = ? ,documentDescription = ?, documentPath = ?, syncStatus = ? WHERE id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDocumentById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by a bare id argument, unlike the deletion adapter, which reads the id out of a
        // Document.
        final String _query = "DELETE FROM document WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentAssetId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Moves every document that has one assetId and slug to a new assetId. The new value is
        // the first placeholder, and the old value and slug follow in the WHERE clause.
        final String _query = "UPDATE document SET assetId = ? WHERE assetId= ? AND slug = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDocumentsStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets one status on every document matching both assetId and slug, not on a single row.
        final String _query = "UPDATE document SET syncStatus = ? WHERE assetId= ? AND slug = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDocumentByAssetIdAndSlug = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes all documents of one asset and slug in a single statement.
        final String _query = "DELETE FROM document WHERE assetId = ? AND slug = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteDocumentByAssetIdAndSlug(final String assetId, final String slug) {
    // Room check that fails fast if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. Binding happens before the try, and once the try is
    // entered, the outer finally releases the statement even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocumentByAssetIdAndSlug.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and since a comparison with NULL is never true, a null
    // assetId or slug deletes nothing.
    if (assetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, assetId);
    }
    _argIndex = 2;
    if (slug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, slug);
    }
    try {
      // The inner finally ends the transaction either way. setTransactionSuccessful is reached
      // only if the delete returned, so on an exception endTransaction rolls the work back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDocumentByAssetIdAndSlug.release(_stmt);
    }
  }

  @Override
  public void deleteDocumentById(final String documentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDocumentById.acquire();
    int _argIndex = 1;
    // A null documentId binds NULL, which matches no row, so nothing is deleted.
    if (documentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentId);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDocumentById.release(_stmt);
    }
  }

  @Override
  public List<Document> getDocuments(final int start, final int limit, final String search,
      final String searchBy) {
    // searchBy picks the branch: 'all' tests name or description, 'document_name' tests only the
    // name, and 'document_description' tests only the description. Any other value, including
    // null, leaves the CASE at NULL, so no row passes. search is used as the LIKE pattern
    // unchanged, so wildcards must already be in it; for example '%inv%' matches 'Invoice'. Rows
    // whose syncStatus is 'Synced' or NULL are always excluded.
    final String _sql = "SELECT * FROM document WHERE ((CASE WHEN ? = 'all' THEN (documentName LIKE ? OR documentDescription LIKE ?) WHEN ? = 'document_name' THEN documentName LIKE ? WHEN ? = 'document_description' THEN documentDescription LIKE ? END)  AND (syncStatus != 'Synced'))   LIMIT ? OFFSET ?";
    // Pooled query sized for the nine placeholders bound below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // searchBy fills positions 1, 4 and 6 (the CASE tests) and search fills positions 2, 3, 5 and
    // 7 (the LIKE patterns). This interleaving mirrors the order of the placeholders in the SQL
    // text.
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 2;
    // A null search makes every LIKE evaluate to NULL, so no row passes the filter.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 7;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 8;
    // The order is swapped against the signature: limit goes to LIMIT (8) and start goes to OFFSET
    // (9). For example, start=20 and limit=10 return rows 21 to 30 of the filtered set, in
    // whatever order SQLite yields, since there is no ORDER BY.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 9;
    _statement.bindLong(_argIndex, start);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The returned cursor must be closed, which the finally
    // below does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a named column is absent from the result.
      final int _cursorIndexOfAssetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryId");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
      final int _cursorIndexOfDocumentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDescription");
      final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "documentPath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfShowOnMap = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnMap");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized to the row count; a query with no matching rows returns an empty list, not null.
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpAssetCategoryId;
        // The isNull test keeps a NULL column as a null field on the Document.
        if (_cursor.isNull(_cursorIndexOfAssetCategoryId)) {
          _tmpAssetCategoryId = null;
        } else {
          _tmpAssetCategoryId = _cursor.getString(_cursorIndexOfAssetCategoryId);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpDocumentName;
        if (_cursor.isNull(_cursorIndexOfDocumentName)) {
          _tmpDocumentName = null;
        } else {
          _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
        }
        final String _tmpDocumentDescription;
        if (_cursor.isNull(_cursorIndexOfDocumentDescription)) {
          _tmpDocumentDescription = null;
        } else {
          _tmpDocumentDescription = _cursor.getString(_cursorIndexOfDocumentDescription);
        }
        final String _tmpDocumentPath;
        if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
          _tmpDocumentPath = null;
        } else {
          _tmpDocumentPath = _cursor.getString(_cursorIndexOfDocumentPath);
        }
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        final boolean _tmpShowOnMap;
        final int _tmp;
        // Read as an int; any nonzero value counts as true, so both 1 and 2 give true.
        _tmp = _cursor.getInt(_cursorIndexOfShowOnMap);
        _tmpShowOnMap = _tmp != 0;
        // The constructor takes the ten data columns in this order. The id is not a constructor
        // argument and is set right after.
        final Document _item = new Document(_tmpAssetCategoryId,_tmpAssetId,_tmpSlug,_tmpDocumentName,_tmpDocumentDescription,_tmpDocumentPath,_tmpFileType,_tmpMimeType,_tmpSyncStatus,_tmpShowOnMap);
        // The id is read with getInt, so it is taken as a 32-bit value.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool whether mapping succeeds or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Document> getDocumentsByAssetIdAndSlug(final String assetId, final String slug) {
    // Rows with syncStatus 'Deleted' are hidden. Rows whose syncStatus is NULL are dropped too,
    // because NULL != 'Deleted' is not true.
    final String _sql = "SELECT * FROM document WHERE assetId = ? AND slug = ? AND syncStatus!='Deleted'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null assetId or slug binds NULL, so the equality fails and the result is an empty list.
    if (assetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetId);
    }
    _argIndex = 2;
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryId");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
      final int _cursorIndexOfDocumentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDescription");
      final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "documentPath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfShowOnMap = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnMap");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Same mapping as getDocuments: one new Document per row, with the id set after
      // construction.
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpAssetCategoryId;
        if (_cursor.isNull(_cursorIndexOfAssetCategoryId)) {
          _tmpAssetCategoryId = null;
        } else {
          _tmpAssetCategoryId = _cursor.getString(_cursorIndexOfAssetCategoryId);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpDocumentName;
        if (_cursor.isNull(_cursorIndexOfDocumentName)) {
          _tmpDocumentName = null;
        } else {
          _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
        }
        final String _tmpDocumentDescription;
        if (_cursor.isNull(_cursorIndexOfDocumentDescription)) {
          _tmpDocumentDescription = null;
        } else {
          _tmpDocumentDescription = _cursor.getString(_cursorIndexOfDocumentDescription);
        }
        final String _tmpDocumentPath;
        if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
          _tmpDocumentPath = null;
        } else {
          _tmpDocumentPath = _cursor.getString(_cursorIndexOfDocumentPath);
        }
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        final boolean _tmpShowOnMap;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowOnMap);
        _tmpShowOnMap = _tmp != 0;
        final Document _item = new Document(_tmpAssetCategoryId,_tmpAssetId,_tmpSlug,_tmpDocumentName,_tmpDocumentDescription,_tmpDocumentPath,_tmpFileType,_tmpMimeType,_tmpSyncStatus,_tmpShowOnMap);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Document> getDocumentsBySyncStatus(final String syncStatus, final int offset) {
    // SQLite accepts OFFSET only after a LIMIT, so a large fixed LIMIT is given and the paging is
    // done by offset alone. For example, offset 50 skips the first 50 matching rows and returns
    // the rest, up to that limit.
    final String _sql = "SELECT * FROM document WHERE syncStatus = ? LIMIT 214748364 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status matches no row, since an equality with NULL is never true.
    if (syncStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, syncStatus);
    }
    _argIndex = 2;
    // offset is the only paging input; callers cannot set a page size here.
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAssetCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetCategoryId");
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "assetId");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfDocumentName = CursorUtil.getColumnIndexOrThrow(_cursor, "documentName");
      final int _cursorIndexOfDocumentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "documentDescription");
      final int _cursorIndexOfDocumentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "documentPath");
      final int _cursorIndexOfFileType = CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
      final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
      final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _cursorIndexOfShowOnMap = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnMap");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Empty when the status matches nothing or the offset is past the last match.
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpAssetCategoryId;
        if (_cursor.isNull(_cursorIndexOfAssetCategoryId)) {
          _tmpAssetCategoryId = null;
        } else {
          _tmpAssetCategoryId = _cursor.getString(_cursorIndexOfAssetCategoryId);
        }
        final String _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getString(_cursorIndexOfAssetId);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final String _tmpDocumentName;
        if (_cursor.isNull(_cursorIndexOfDocumentName)) {
          _tmpDocumentName = null;
        } else {
          _tmpDocumentName = _cursor.getString(_cursorIndexOfDocumentName);
        }
        final String _tmpDocumentDescription;
        if (_cursor.isNull(_cursorIndexOfDocumentDescription)) {
          _tmpDocumentDescription = null;
        } else {
          _tmpDocumentDescription = _cursor.getString(_cursorIndexOfDocumentDescription);
        }
        final String _tmpDocumentPath;
        if (_cursor.isNull(_cursorIndexOfDocumentPath)) {
          _tmpDocumentPath = null;
        } else {
          _tmpDocumentPath = _cursor.getString(_cursorIndexOfDocumentPath);
        }
        final String _tmpFileType;
        if (_cursor.isNull(_cursorIndexOfFileType)) {
          _tmpFileType = null;
        } else {
          _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
        }
        final String _tmpMimeType;
        if (_cursor.isNull(_cursorIndexOfMimeType)) {
          _tmpMimeType = null;
        } else {
          _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
        }
        final String _tmpSyncStatus;
        if (_cursor.isNull(_cursorIndexOfSyncStatus)) {
          _tmpSyncStatus = null;
        } else {
          _tmpSyncStatus = _cursor.getString(_cursorIndexOfSyncStatus);
        }
        final boolean _tmpShowOnMap;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowOnMap);
        _tmpShowOnMap = _tmp != 0;
        final Document _item = new Document(_tmpAssetCategoryId,_tmpAssetId,_tmpSlug,_tmpDocumentName,_tmpDocumentDescription,_tmpDocumentPath,_tmpFileType,_tmpMimeType,_tmpSyncStatus,_tmpShowOnMap);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDocumentsTotalCount(final String search, final String searchBy) {
    // Uses the same filter as getDocuments but without LIMIT and OFFSET, so it counts every row
    // that getDocuments can page through for the same search and searchBy. The two WHERE clauses
    // must stay identical for page totals to agree.
    final String _sql = "SELECT COUNT(*) FROM document WHERE ((CASE WHEN ? = 'all' THEN (documentName LIKE ? OR documentDescription LIKE ?) WHEN ? = 'document_name' THEN documentName LIKE ? WHEN ? = 'document_description' THEN documentDescription LIKE ? END)  AND (syncStatus != 'Synced')) ";
    // Seven placeholders, because the LIMIT and OFFSET pair of getDocuments is absent.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    // Same interleaving as getDocuments: searchBy at positions 1, 4 and 6, and search at positions
    // 2, 3, 5 and 7.
    int _argIndex = 1;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 2;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 5;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 6;
    if (searchBy == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchBy);
    }
    _argIndex = 7;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even when nothing matches; the 0 fallback covers a cursor with no
      // row at all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> insertList(final List<? extends Document> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the insert once per element and returns the row ids in list order. All of the inserts
      // share this one transaction, so a failure partway through rolls every one of them back.
      final List<Long> _result = __insertionAdapterOfDocument.insertAndReturnIdsList(list);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDocument(final Document document) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the OR REPLACE update, unlike update, which uses OR ABORT; both match the row by the
      // Document's id.
      __updateAdapterOfDocumentReplace.handle(document);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateDocumentAssetId(final String oldAssetId, final String newAssetId,
      final String slug) {
    __db.assertNotSuspendingTransaction();
    // Bind order differs from the signature: newAssetId binds first for the SET, then oldAssetId
    // and slug fill the WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentAssetId.acquire();
    int _argIndex = 1;
    if (newAssetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newAssetId);
    }
    _argIndex = 2;
    if (oldAssetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldAssetId);
    }
    _argIndex = 3;
    if (slug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, slug);
    }
    try {
      __db.beginTransaction();
      try {
        // Changes every row with the old assetId and slug. A pair that matches nothing changes no
        // rows and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDocumentAssetId.release(_stmt);
    }
  }

  @Override
  public void updateDocumentById(final String documentId, final String documentName,
      final String documentDescription, final String documentPath, final String syncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentById.acquire();
    // documentId is bound last, at position 5, because the WHERE clause follows the four SET
    // columns.
    int _argIndex = 1;
    if (documentName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentName);
    }
    _argIndex = 2;
    if (documentDescription == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentDescription);
    }
    _argIndex = 3;
    if (documentPath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentPath);
    }
    _argIndex = 4;
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, syncStatus);
    }
    _argIndex = 5;
    // A null documentId matches no row, so none of the four new values are written.
    if (documentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, documentId);
    }
    try {
      __db.beginTransaction();
      try {
        // The result count from the update is discarded; callers cannot tell whether any row
        // changed.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDocumentById.release(_stmt);
    }
  }

  @Override
  public void updateDocumentsStatus(final String assetId, final String slug,
      final String syncStatus) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDocumentsStatus.acquire();
    int _argIndex = 1;
    // syncStatus binds first as the SET value, then assetId and slug narrow which rows receive it.
    if (syncStatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, syncStatus);
    }
    _argIndex = 2;
    if (assetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, assetId);
    }
    _argIndex = 3;
    if (slug == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, slug);
    }
    try {
      __db.beginTransaction();
      try {
        // Every document that shares the asset and slug gets the new status in this one statement.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDocumentsStatus.release(_stmt);
    }
  }

  @Override
  public void delete(final Document item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds only the item's id, then deletes; an id that matches no row deletes nothing.
      __deletionAdapterOfDocument.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final Document item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the inserted row, which for an input id of 0 is the
      // id the row was given.
      final long _result = __insertionAdapterOfDocument.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Document item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT update: a constraint violation throws here, and endTransaction rolls the
      // transaction back.
      __updateAdapterOfDocument.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
