package com.elrato.android.utils

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the Room schema migrations as static constants so the database builder can register them.
 * Each one only adds columns or tables and never rewrites existing rows.
 */
class AppUtils {
    companion object {
        @JvmField
        val MIGRATION_78_TO_79 = object : Migration(78, 79) {
            // Room calls this only when the stored version is 78 and the target is 79 or higher.
            // The upgrade runs inside one transaction, so if any statement throws, every column
            // added before it is rolled back and the version stays 78. ADD COLUMN fails with a
            // duplicate column error, so this must never run against a table that already has any
            // of these columns.
            override fun migrate(database: SupportSQLiteDatabase) {
                // SQLite allows one column per ALTER TABLE ADD COLUMN, hence one statement per
                // column. Existing rows get NULL in each new column. After migrate returns, Room
                // checks the tables against the entity schema, so names, type and nullability here
                // must match the entity exactly.
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN vessel_length_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN vessel_length_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN vessel_length_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN inner_diameter_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN inner_diameter_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN outer_diameter_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN outer_diameter_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN radiography TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN vessel_head_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN remarks TEXT DEFAULT NULL")
                // Counts are stored as TEXT, so SQL comparison and ORDER BY on them are
                // string-based: '10' sorts before '9'.
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_pvsvs TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN pvsv_details TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_boh TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN boh_details TEXT DEFAULT NULL")
                // Dates are also plain TEXT. Any range query on them depends only on string order,
                // not on date order.
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN construction_date TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN major_repair_reconstruction_date TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_major_repair_reconstruction TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN anchor_present TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_anchors TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN wind_girder_present TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN no_of_wind_girders TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN curb_angle TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN roof_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN floor_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSE ADD COLUMN manufacturer TEXT DEFAULT NULL")
                // The Log table gets the same 25 columns as cyvaTraSE. Adding a column to
                // one list and not the other leaves the two tables with different shapes.
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN vessel_length_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN vessel_length_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN vessel_length_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN inner_diameter_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN inner_diameter_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN outer_diameter_value TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN outer_diameter_unit TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN radiography TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN vessel_head_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN remarks TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_pvsvs TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN pvsv_details TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_boh TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN boh_details TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN construction_date TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN major_repair_reconstruction_date TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_major_repair_reconstruction TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN anchor_present TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_anchors TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN wind_girder_present TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN no_of_wind_girders TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN curb_angle TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN roof_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN floor_type TEXT DEFAULT NULL")
                database.execSQL("ALTER TABLE cyvaTraSELog ADD COLUMN manufacturer TEXT DEFAULT NULL")
            }
        }
        /**
         * A device at 78 upgrading to 80 runs MIGRATION_78_TO_79 first and then this one, in that
         * order. Room can only take that path if both objects are registered.
         */
        @JvmField
        val MIGRATION_79_TO_80 = object : Migration(79, 80) {
            // Same transaction rule as the previous step. The first failing statement undoes all
            // 58 column additions and all lookup tables created before it.
            override fun migrate(database: SupportSQLiteDatabase) {
                // There is no DEFAULT clause here. SQLite still fills existing rows with NULL, the
                // same result as the DEFAULT NULL form used in the previous step.
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN from_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN to_location TEXT")
                // Room matches column names character for character, so this name has to match the
                // entity's column name exactly as written here.
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN nominal_diamter_inch TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN length_km TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN asset_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN coating TEXT")

                // This downstream group has seven columns. The upstream group below repeats the
                // same seven suffixes with an upstream_ prefix.
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_asset_connected TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_surge_arrester TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_insulating_gasket TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN downstream_if_shorted TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_asset_connected TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_surge_arrester TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_insulating_gasket TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN upstream_if_shorted TEXT")

                // These six unprefixed columns come after the downstream and upstream groups,
                // giving 29 new columns in cyvaTraCCMCathodic.
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN other_if_installed TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN surge_arrester_installed TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodic ADD COLUMN is_if_shorted TEXT")


                // The Log table receives the same 29 columns in the same groups. Both lists have
                // to stay identical so the two tables keep matching shapes.
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN from_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN to_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN nominal_diamter_inch TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN length_km TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN flange_stamp TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN asset_location TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN coating TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_asset_connected TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_surge_arrester TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_insulating_gasket TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN downstream_if_shorted TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_asset_connected TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_surge_arrester TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_insulating_gasket TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN upstream_if_shorted TEXT")

                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN other_if_installed TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN surge_arrester_installed TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN tie_in_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN insulating_washers_type TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN insulating_washers_per_face TEXT")
                database.execSQL("ALTER TABLE cyvaTraCCMCathodicLog ADD COLUMN is_if_shorted TEXT")

                // Each lookup table has the same shape: a non-null text id as the primary key and
                // three nullable text columns. NOT NULL is needed because SQLite otherwise lets a
                // non-INTEGER primary key hold NULL. There is no IF NOT EXISTS, so an existing
                // table of this name makes the statement throw and rolls back the whole migration.
                // The indentation inside the string is ignored by SQLite.
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyAssetLocation (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                // This one has the same four-column shape as ccmDbPtyAssetLocation. A change to
                // one lookup table's shape has to be matched by its entity, or Room's
                // post-migration check fails.
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyCoating (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                // The downstream lookup tables follow the order of the seven downstream_ columns
                // added above.
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamAssetConnected (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamSurgeArrester (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamInsulatingGasket (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamTieInType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamInsulatingWashersType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamInsulatingWashersPerFace (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyDownstreamIfShorted (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                // The upstream lookup tables follow the order of the seven upstream_ columns added
                // above.
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamAssetConnected (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamSurgeArrester (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamInsulatingGasket (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamTieInType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamInsulatingWashersType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamInsulatingWashersPerFace (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyUpstreamIfShorted (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                // The six tables from here on follow the six unprefixed columns, so there are 22
                // lookup tables in total. None references another, so the order of these CREATE
                // statements does not affect the result.
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyOtherIfInstalled (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtySurgeArresterInstalled (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyTieInType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyInsulatingWashersType (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyInsulatingWashersPerFace (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
                database.execSQL(
                    """
            CREATE TABLE ccmDbPtyIsIfShorted (
                id TEXT NOT NULL,
                name TEXT,
                sub_project_id TEXT,
                sub_project_name TEXT,
                PRIMARY KEY(id)
            )
        """
                )
            }
        }
    }
}
